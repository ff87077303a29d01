/*
 * Shared string constants naming database tables and the column or JSON keys read from them, plus
 * the database file name and version number. Classes such as DownloadTask implement the interface
 * so they can use the names unqualified, for example KEY_AUDIO when reading a JSON item.
 */
package com.norvotia.crazyenglish.database;

/*
* Interface class that hold all constants
* */

public interface KEYConstants {

    // Tables

    String KEY_TABLE_TENSES = "Tenses";
    /**
     * Constant names and their values differ in case and number, such as KEY_TABLE_LESSONS mapping
     * to the singular "lesson", so code should refer to the constant rather than rebuild the
     * string from its name.
     */
    String KEY_TABLE_GRAMMARs = "grammars";
    String KEY_TABLE_LESSONS = "lesson";
    String KEY_TABLE_PHRASALVERB = "PhrasalVerb";
    String KEY_TABLE_PROVERB = "Proverbs";
    String KEY_TABLE_IVERB = "IVerbsFull";
    String KEY_TABLE_LISTENING = "Listening";
    String KEY_TABLE_SAT = "Sat";
    String KEY_TABLE_PRONUN = "pronun";
    String KEY_TABLE_PRONUN_DETAIL = "pronun_detail";
    String KEY_TABLE_IDIOMS = "Idioms";
    String KEY_TABLE_VOCABs = "vocabs";
    String KEY_TABLE_SLANG = "Slangs";
    String KEY_TABLE_MOST_WORDS = "MostWords";
    String KEY_TABLE_MOST_PHRASES = "MostPhrases";
    String KEY_TABLE_MOST_CATEGORIES = "MostCategories";
    String KEY_TABLE_TOPIC = "Topics";
    String KEY_TABLE_TOPIC_IDIOMS = "TopicIdioms";
    String KEY_TABLE_TOPIC_PHRASES = "TopicPhrases";
    String KEY_TABLE_INDEX = "table_index";

    // Keys

    String KEY_ID = "id";
    /**
     * Same value as the literal "title" that DownloadTask reads from a JSON item for the
     * download's title.
     */
    String KEY_TITLE = "title";
    String KEY_NAME = "name";
    String KEY_CONTENT = "content";
    /**
     * The stored key is spelled "explaination"; changing the value changes which column or field
     * is read.
     */
    String KEY_EXPLANINATION =  "explaination";
    String KEY_EXAMPLE = "example";
    String KEY_CATEGORY = "category";
    String KEY_CATID = "catID";
    String KEY_AUDIO = "audio";
    String KEY_VIDEO = "video";
    String KEY_IMAGE = "image";
    String KEY_TYPE  = "type";
    String KEY_FAVORITE = "favorite";
    String KEY_WORD = "word";
    String KEY_MEANING = "meaning";
    String KEY_PHRASE = "phrase";
    String KEY_SENTENCE = "sentence";
    String KEY_DESC = "desc";
    String KEY_DEFINITION = "definition";
    String KEY_BASEFORM = "baseform";
    String KEY_PASTSIMPLE = "pastsimple";
    String KEY_PASTPART = "pastpart";
    String KEY_GERUND = "gerund";
    String KEY_PERSON3D = "person3rd";
    String KEY_TOPIC_ID = "TopicId";
    String KEY_EXTRAS = "EXTRAS";
    String  KEY_EXTRAS_POS = "EXTRAS_POS";



    String DATABASE_NAME = "app.db";
    int DATABASE_VERSION = 5;
}
