package com.library.media;

public final class R {
  private R() {}

  public static final class array {
    public static int speed_entries = 2130903048;

    public static int speed_entryValues = 2130903049;

    private array() {}
  }

  public static final class color {
    public static int backgroundColor = 2131099677;

    public static int contentColor = 2131099714;

    private color() {}
  }

  public static final class drawable {
    public static int default_art = 2131230838;

    public static int exo_controls_fastforward = 2131230852;

    public static int exo_controls_next = 2131230853;

    public static int exo_controls_pause = 2131230854;

    public static int exo_controls_play = 2131230855;

    public static int exo_controls_previous = 2131230856;

    public static int exo_controls_rewind = 2131230857;

    public static int exo_notification_fastforward = 2131230858;

    public static int exo_notification_next = 2131230859;

    public static int exo_notification_pause = 2131230860;

    public static int exo_notification_play = 2131230861;

    public static int exo_notification_previous = 2131230862;

    public static int exo_notification_rewind = 2131230863;

    public static int exo_notification_stop = 2131230864;

    public static int ic_downloading_24 = 2131230885;

    public static int ic_media_backward = 2131230900;

    public static int ic_media_backward_normal = 2131230901;

    public static int ic_media_backward_pressed = 2131230902;

    public static int ic_media_delete = 2131230903;

    public static int ic_media_download = 2131230904;

    public static int ic_media_forward = 2131230905;

    public static int ic_media_forward_normal = 2131230906;

    public static int ic_media_forward_pressed = 2131230907;

    public static int ic_media_music = 2131230908;

    public static int ic_media_normal = 2131230909;

    public static int ic_media_pause = 2131230910;

    public static int ic_media_pause_normal = 2131230911;

    public static int ic_media_pause_pressed = 2131230912;

    public static int ic_media_play = 2131230913;

    public static int ic_media_play_normal = 2131230914;

    public static int ic_media_play_pressed = 2131230915;

    public static int ic_media_playlist = 2131230916;

    public static int ic_media_repeat = 2131230917;

    public static int ic_media_repeat_on = 2131230918;

    public static int ic_media_repeat_one = 2131230919;

    public static int ic_media_skip_next = 2131230920;

    public static int ic_media_skip_next_normal = 2131230921;

    public static int ic_media_skip_next_pressed = 2131230922;

    public static int ic_media_skip_previous = 2131230923;

    public static int ic_media_skip_previous_normal = 2131230924;

    public static int ic_media_skip_previous_pressed = 2131230925;

    public static int ic_media_stop = 2131230926;

    public static int ic_notification_24 = 2131230946;

    public static int text_selector = 2131231030;

    private drawable() {}
  }

  public static final class id {
    public static int buttonBackward = 2131296376;

    public static int buttonForward = 2131296377;

    public static int buttonPlayPause = 2131296380;

    public static int buttonRepeat = 2131296381;

    public static int buttonSkipNext = 2131296382;

    public static int buttonSkipPrevious = 2131296383;

    public static int buttonSpeed = 2131296385;

    public static int controls = 2131296423;

    public static int mini_player = 2131296588;

    public static int playPauseControl = 2131296660;

    public static int playerBar = 2131296661;

    public static int progressBarPlayer = 2131296671;

    public static int seekBar = 2131296715;

    public static int textView_title = 2131296792;

    public static int txt_player_duration = 2131296821;

    public static int txt_player_progress = 2131296822;

    private id() {}
  }

  public static final class integer {
    public static int FOREGROUND_NOTIFICATION_ID = 2131361793;

    private integer() {}
  }

  public static final class layout {
    public static int fragment_max_player = 2131492921;

    public static int fragment_min_player = 2131492922;

    private layout() {}
  }

  public static final class string {
    public static int default_speed = 2131886232;

    public static int download_channel_description = 2131886236;

    public static int download_channel_id = 2131886237;

    public static int download_channel_name = 2131886238;

    public static int notification_channel = 2131886365;

    public static int notification_channel_description = 2131886366;

    public static int notification_channel_name = 2131886367;

    public static int notification_content_text = 2131886368;

    public static int notification_content_title = 2131886369;

    public static int zero_progress = 2131886485;

    private string() {}
  }
}
