package com.norvotia.crazyenglish;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int slide_in_left = 2130772004;
        public static int slide_in_right = 2130772005;
        public static int slide_out_left = 2130772006;
        public static int slide_out_right = 2130772007;
    }

    public static final class array {
        private array() {}

        public static int languages_code = 2130903040;
        public static int languages_name = 2130903041;
        public static int quiz_entries = 2130903042;
        public static int quiz_entryValues = 2130903043;
        public static int quiz_table = 2130903044;
        public static int quiz_table_value = 2130903045;
        public static int sort_entries = 2130903046;
        public static int sort_entryValues = 2130903047;
        public static int speed_entries = 2130903048;
        public static int speed_entryValues = 2130903049;
        public static int web_textSize_entries = 2130903050;
        public static int web_textSize_entryValues = 2130903051;
    }

    public static final class color {
        private color() {}

        public static int bottom_navigation_color = 2131099682;
        public static int colorAccent = 2131099700;
        public static int colorPrimary = 2131099701;
        public static int colorPrimaryDark = 2131099702;
        public static int textColorPrimary = 2131099875;
        public static int textColorSecond = 2131099876;
    }

    public static final class drawable {
        private drawable() {}

        public static int diphthongs1 = 2131230844;
        public static int diphthongs2 = 2131230845;
        public static int diphthongs3 = 2131230846;
        public static int diphthongs4 = 2131230847;
        public static int diphthongs5 = 2131230848;
        public static int diphthongs6 = 2131230849;
        public static int diphthongs7 = 2131230850;
        public static int diphthongs8 = 2131230851;
        public static int ic_abc_24 = 2131230867;
        public static int ic_action_back_24dp = 2131230868;
        public static int ic_action_download = 2131230869;
        public static int ic_action_favorite = 2131230870;
        public static int ic_action_favorited = 2131230871;
        public static int ic_action_speak = 2131230872;
        public static int ic_action_video = 2131230873;
        public static int ic_bottom_home = 2131230875;
        public static int ic_bottom_more = 2131230876;
        public static int ic_dark_mode_normal = 2131230878;
        public static int ic_dark_mode_selected = 2131230879;
        public static int ic_delete_normal = 2131230880;
        public static int ic_delete_pressed = 2131230881;
        public static int ic_delete_selector = 2131230882;
        public static int ic_download_normal = 2131230883;
        public static int ic_download_pressed = 2131230884;
        public static int ic_drag_handle = 2131230886;
        public static int ic_drawer_feedback_24dp = 2131230887;
        public static int ic_drawer_more_app_24dp = 2131230888;
        public static int ic_drawer_rate_24dp = 2131230889;
        public static int ic_drawer_recent_24dp = 2131230890;
        public static int ic_fab_add = 2131230891;
        public static int ic_fab_check = 2131230892;
        public static int ic_fab_favorite = 2131230893;
        public static int ic_fab_list = 2131230894;
        public static int ic_fab_playlist = 2131230895;
        public static int ic_favorite_normal = 2131230896;
        public static int ic_favorite_pressed = 2131230897;
        public static int ic_headphones_24 = 2131230898;
        public static int ic_menu_add_24dp = 2131230927;
        public static int ic_menu_dark_mode = 2131230928;
        public static int ic_menu_edit_24dp = 2131230929;
        public static int ic_menu_favorite = 2131230930;
        public static int ic_menu_favorited = 2131230931;
        public static int ic_menu_print_24dp = 2131230932;
        public static int ic_menu_purchase_24dp = 2131230933;
        public static int ic_menu_recent_24dp = 2131230934;
        public static int ic_menu_refresh_24dp = 2131230935;
        public static int ic_menu_renew_24dp = 2131230936;
        public static int ic_menu_search_24dp = 2131230937;
        public static int ic_menu_setting_24dp = 2131230938;
        public static int ic_menu_speed_24dp = 2131230939;
        public static int ic_menu_text_size_24dp = 2131230940;
        public static int ic_menu_timer_24dp = 2131230941;
        public static int ic_pref_dark_mode_24dp = 2131230947;
        public static int ic_pref_data_24dp = 2131230948;
        public static int ic_pref_download_24dp = 2131230949;
        public static int ic_pref_game_24dp = 2131230950;
        public static int ic_pref_info_24dp = 2131230951;
        public static int ic_pref_media_24dp = 2131230952;
        public static int ic_pref_notifications_24dp = 2131230953;
        public static int ic_pref_screen_24 = 2131230954;
        public static int ic_pref_show_hide_24dp = 2131230955;
        public static int ic_pref_text_size_24dp = 2131230956;
        public static int ic_pref_translate_24dp = 2131230957;
        public static int ic_premium_no_ads = 2131230958;
        public static int ic_premium_success = 2131230959;
        public static int ic_pronunciation = 2131230960;
        public static int ic_speak_normal = 2131230961;
        public static int ic_speak_selected = 2131230962;
        public static int ic_translate_24 = 2131230963;
        public static int long_vowels1 = 2131230965;
        public static int long_vowels2 = 2131230966;
        public static int long_vowels3 = 2131230967;
        public static int long_vowels4 = 2131230968;
        public static int long_vowels5 = 2131230969;
        public static int other_consonants1 = 2131231012;
        public static int other_consonants2 = 2131231013;
        public static int other_consonants3 = 2131231014;
        public static int other_consonants4 = 2131231015;
        public static int other_consonants5 = 2131231016;
        public static int other_consonants6 = 2131231017;
        public static int other_consonants7 = 2131231018;
        public static int other_consonants8 = 2131231019;
        public static int short_vowels1 = 2131231021;
        public static int short_vowels2 = 2131231022;
        public static int short_vowels3 = 2131231023;
        public static int short_vowels4 = 2131231024;
        public static int short_vowels5 = 2131231025;
        public static int short_vowels6 = 2131231026;
        public static int short_vowels7 = 2131231027;
        public static int text_selector = 2131231030;
        public static int voiced_consonants1 = 2131231033;
        public static int voiced_consonants2 = 2131231034;
        public static int voiced_consonants3 = 2131231035;
        public static int voiced_consonants4 = 2131231036;
        public static int voiced_consonants5 = 2131231037;
        public static int voiced_consonants6 = 2131231038;
        public static int voiced_consonants7 = 2131231039;
        public static int voiced_consonants8 = 2131231040;
        public static int voiceless_consonants1 = 2131231041;
        public static int voiceless_consonants2 = 2131231042;
        public static int voiceless_consonants3 = 2131231043;
        public static int voiceless_consonants4 = 2131231044;
        public static int voiceless_consonants5 = 2131231045;
        public static int voiceless_consonants6 = 2131231046;
        public static int voiceless_consonants7 = 2131231047;
        public static int voiceless_consonants8 = 2131231048;
    }

    public static final class id {
        private id() {}

        public static int action_cateFragment_to_contentFragment = 2131296315;
        public static int action_cateFragment_to_itemsFragment = 2131296316;
        public static int action_navigation_home_to_cate_fragment = 2131296326;
        public static int action_navigation_home_to_pronunciationFragment = 2131296327;
        public static int action_navigation_home_to_quizFragment = 2131296328;
        public static int action_navigation_home_to_settingsFragment = 2131296329;
        public static int action_navigation_more_to_cateFragment = 2131296330;
        public static int action_navigation_more_to_itemsFragment = 2131296331;
        public static int action_pronunciationFragment_to_pronunciationDetailFragment = 2131296332;
        public static int adView = 2131296336;
        public static int bannerAd = 2131296358;
        public static int bottomNavigationView = 2131296366;
        public static int buttonOpenVideo = 2131296378;
        public static int buttonSpeak = 2131296384;
        public static int cate_fragment = 2131296391;
        public static int container = 2131296417;
        public static int content_fragment = 2131296420;
        public static int descriptionTextView = 2131296439;
        public static int downloadButton = 2131296454;
        public static int fabPlaylist = 2131296478;
        public static int favoriteButton = 2131296480;
        public static int floatingActionButton = 2131296489;
        public static int fragment_max_player = 2131296492;
        public static int fragment_min_player = 2131296493;
        public static int groupButtons = 2131296501;
        public static int illustrationImageView = 2131296520;
        public static int imageView = 2131296522;
        public static int items_fragment = 2131296533;
        public static int menu_day_night_node = 2131296573;
        public static int menu_favorite = 2131296574;
        public static int menu_print = 2131296575;
        public static int menu_purchase = 2131296576;
        public static int menu_recent = 2131296577;
        public static int menu_refresh = 2131296578;
        public static int menu_renew = 2131296579;
        public static int menu_search = 2131296580;
        public static int menu_setting = 2131296581;
        public static int menu_settings = 2131296582;
        public static int menu_text_size = 2131296583;
        public static int menu_timer_off = 2131296584;
        public static int mobile_navigation = 2131296589;
        public static int nav_host_fragment_activity_main = 2131296622;
        public static int navigation_home = 2131296629;
        public static int navigation_more = 2131296630;
        public static int playlistRecycleView = 2131296662;
        public static int predicateLayout = 2131296666;
        public static int progressBar = 2131296670;
        public static int pronunciationDetailFragment = 2131296677;
        public static int pronunciationFragment = 2131296678;
        public static int quizFragment = 2131296679;
        public static int recyclerView = 2131296683;
        public static int scrollView = 2131296702;
        public static int sectionTextView = 2131296714;
        public static int settings = 2131296721;
        public static int settingsFragment = 2131296722;
        public static int titleTextView = 2131296805;
        public static int toolbar = 2131296808;
        public static int translateButton = 2131296819;
        public static int webView = 2131296837;
    }

    public static final class layout {
        private layout() {}

        public static int activity_lesson = 2131492892;
        public static int activity_main = 2131492893;
        public static int base_item = 2131492895;
        public static int bottom_sheet_playlist = 2131492896;
        public static int bottom_sheet_translate = 2131492897;
        public static int fragment_cate = 2131492918;
        public static int fragment_content = 2131492919;
        public static int fragment_item = 2131492920;
        public static int fragment_navigation_home = 2131492923;
        public static int fragment_navigation_more = 2131492924;
        public static int fragment_pronunciation = 2131492925;
        public static int fragment_pronunciation_detail = 2131492926;
        public static int fragment_quiz = 2131492927;
        public static int pronunciation_detail_header = 2131493003;
        public static int pronunciation_item = 2131493004;
        public static int pronunciation_predicate_item = 2131493005;
        public static int section_item = 2131493006;
        public static int settings_activity = 2131493010;
        public static int toolbar = 2131493028;
    }

    public static final class menu {
        private menu() {}

        public static int content_menu = 2131558400;
        public static int home_menu = 2131558401;
        public static int navigation_menu = 2131558402;
        public static int quiz_menu = 2131558403;
        public static int radio_menu = 2131558404;
        public static int search_menu = 2131558405;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int again = 2131886148;
        public static int app_name = 2131886150;
        public static int banner_ad_unit = 2131886158;
        public static int bottom_title_home = 2131886164;
        public static int cancel_timer_button_label = 2131886166;
        public static int compare = 2131886193;
        public static int copy = 2131886194;
        public static int countdown_notification_text = 2131886196;
        public static int countdown_notification_title = 2131886197;
        public static int delete = 2131886233;
        public static int delete_audio_message = 2131886234;
        public static int edit_dialog_store = 2131886240;
        public static int favorite_item_not_found = 2131886259;
        public static int hint_title_definition_store = 2131886261;
        public static int hint_title_dialog_store = 2131886262;
        public static int hours_label = 2131886263;
        public static int install = 2131886267;
        public static int interstitial_ad_unit = 2131886271;
        public static int menu_add = 2131886300;
        public static int menu_delete = 2131886301;
        public static int menu_edit = 2131886302;
        public static int menu_newQuiz = 2131886303;
        public static int menu_nightMode = 2131886304;
        public static int menu_print = 2131886305;
        public static int menu_purchase = 2131886306;
        public static int menu_quizSettings = 2131886307;
        public static int menu_recent = 2131886308;
        public static int menu_refresh = 2131886309;
        public static int menu_search = 2131886310;
        public static int menu_setting = 2131886311;
        public static int menu_sleepTimer = 2131886312;
        public static int menu_speed = 2131886313;
        public static int menu_textSize = 2131886314;
        public static int message_dialog_test = 2131886315;
        public static int minutes_label = 2131886316;
        public static int move_file_message = 2131886317;
        public static int network_pull_message = 2131886359;
        public static int no_connection_message = 2131886360;
        public static int no_thanks = 2131886361;
        public static int not_enough_message = 2131886362;
        public static int open_ad_unit = 2131886383;
        public static int paused_music_notification_text = 2131886389;
        public static int paused_music_notification_title = 2131886390;
        public static int permission_download_message = 2131886391;
        public static int pref_allowCache_summary = 2131886392;
        public static int pref_allowCache_title = 2131886393;
        public static int pref_allowScreen_summary = 2131886394;
        public static int pref_allowScreen_title = 2131886395;
        public static int pref_cache_header = 2131886396;
        public static int pref_clearCache_confirm = 2131886397;
        public static int pref_clearCache_summary = 2131886398;
        public static int pref_clearCache_title = 2131886399;
        public static int pref_definition_header = 2131886400;
        public static int pref_definition_summary = 2131886401;
        public static int pref_definition_title = 2131886402;
        public static int pref_header_data = 2131886403;
        public static int pref_mediaControl_title = 2131886404;
        public static int pref_player_autostart_summary = 2131886405;
        public static int pref_player_autostart_title = 2131886406;
        public static int pref_quiz_questions_header = 2131886407;
        public static int pref_quiz_summary = 2131886408;
        public static int pref_quiz_title = 2131886409;
        public static int pref_resetDatabase_confirm = 2131886410;
        public static int pref_resetDatabase_summary = 2131886411;
        public static int pref_resetDatabase_title = 2131886412;
        public static int pref_screen_header = 2131886413;
        public static int pref_translate_header = 2131886414;
        public static int pref_translate_summary = 2131886415;
        public static int pref_translate_title = 2131886416;
        public static int pref_version_header = 2131886417;
        public static int pref_version_summary = 2131886418;
        public static int pref_version_title = 2131886419;
        public static int pref_web_textSize_header = 2131886420;
        public static int pref_web_textSize_summary = 2131886421;
        public static int pref_web_textSize_title = 2131886422;
        public static int pref_wifiOnly_summary = 2131886423;
        public static int pref_wifiOnly_title = 2131886424;
        public static int print_message = 2131886426;
        public static int save = 2131886438;
        public static int save_dialog_store = 2131886439;
        public static int search_hint = 2131886441;
        public static int start_timer_button_label = 2131886445;
        public static int stop_timer_button_label = 2131886447;
        public static int sure = 2131886450;
        public static int timer_cancelled = 2131886466;
        public static int timer_started = 2131886467;
        public static int title_dialog_test = 2131886468;
        public static int title_home = 2131886469;
        public static int title_more = 2131886470;
        public static int title_not_enough = 2131886471;
        public static int title_pronunciation = 2131886472;
        public static int title_quiz = 2131886473;
        public static int title_setting = 2131886474;
        public static int touch_mean_message = 2131886477;
        public static int touch_phrase_audio_message = 2131886478;
        public static int touch_to_detail_message = 2131886479;
        public static int touch_word_audio_message = 2131886480;
        public static int wifi_only_message = 2131886484;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131951624;
        public static int AppTheme_AppBarOverlay = 2131951625;
        public static int AppTheme_PopupOverlay = 2131951626;
        public static int Settings = 2131951934;
        public static int Theme_AppSplash = 2131952078;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int root_preferences = 2132082692;
        public static int searchable = 2132082693;
    }
}
