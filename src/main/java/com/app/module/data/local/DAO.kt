/*
 * Reads lesson content from a prepackaged SQLite database and turns its rows into EntryItem
 * objects for display. Each public query gets a table name from getTable (list and content tables)
 * or getTableItem (tables of entries under a list item). It then branches on the item's TABLE
 * value to pick columns, filter and order, and reshapes the row into title, description, audio and
 * favorite fields. Along the way it decodes Base64 or HTML and rewrites old audio link prefixes
 * where needed. getMainItems pairs with updateFavorite and getItems with updateFavoriteItem, each
 * pair working on the same table family. Every public method closes the helper's database before
 * returning, so each call opens it again.
 */
package com.app.module.data.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteQueryBuilder
import android.text.Html
import android.util.Base64
import com.app.module.data.R
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.app.module.domain.model.TABLE
import com.app.module.preferences.Pref
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper
import java.nio.charset.StandardCharsets

/**
 * Column-name constants for the bundled database; the query strings below spell the same names
 * inline, so a renamed column has to be changed in both places.
 */
const val KEY_ID = "id"
const val KEY_TYPE = "type"
const val KEY_TITLE = "title"
const val KEY_WORD = "word"
const val KEY_PHRASE = "phrase"
const val KEY_SENTENCE = "sentence"
/**
 * The value matches the spelling of the column that getItems reads for TABLE.TOPIC.
 */
const val KEY_EXPLANINATION = "explaination"
const val KEY_EXAMPLE = "example"
const val KEY_AUDIO = "audio"
const val KEY_VIDEO = "video"
const val KEY_MEANING = "meaning"
const val KEY_IMAGE = "image"
const val KEY_CATEGORY = "category"
const val KEY_TOPIC_ID = "TopicId"
const val KEY_CATID = "catID"
const val KEY_DESC = "desc"
const val KEY_CONTENT = "content"
const val KEY_BASEFORM = "baseform"
const val KEY_PASTSIMPLE = "pastsimple"
const val KEY_PASTPART = "pastpart"
const val KEY_PERSON3D = "person3rd"
const val KEY_GERUND = "gerund"
const val KEY_NAME = "name"
const val KEY_DEFINITION = "definition"
const val KEY_FAVORITE = "favorite"

/**
 * SQLiteAssetHelper opens a database shipped in the app's assets. The file name comes from
 * Pref.getDatabaseName and the version from the DATABASE_VERSION integer resource. The context is
 * kept so getTable and getTableItem can resolve table names from string resources.
 */
class DAO(private val context: Context) : SQLiteAssetHelper(
    context,
    Pref.getDatabaseName(context),
    null,
    context.resources.getInteger(R.integer.DATABASE_VERSION)
) {

    /**
     * Returns the top-level list for item.table. With favorite true, the branches that support it
     * keep only rows whose favorite column is the text '1'. The category, tense, grammar-use,
     * topic-idiom and irregular-verb branches ignore the flag. item.id is read only by the
     * fallback branch, where it is the lesson type.
     */
    fun getMainItems(item: Base, favorite: Boolean): MutableList<Base> {
        val results = mutableListOf<Base>()
        // A new builder is made for each call; its tables value is the single table the whole
        // branch queries.
        val builder = SQLiteQueryBuilder()
        // getTable maps item.table to its list table; any value it does not list, such as the one
        // the fallback branch handles, goes to the lesson table.
        builder.tables = getTable(item.table)
        var cursor: Cursor?
        when (item.table) {
            // Both category values share one categories table through getTable. These four tables
            // only need id and title, favorite is ignored, and rows come back sorted by id.
            TABLE.MOST_PHRASE_CATEGORIES, TABLE.MOST_WORD_CATEGORIES, TABLE.TENSES, TABLE.GRAMMAR_USE -> {
                // After the column list, the arguments are selection, selection args, groupBy,
                // having, orderBy and limit, so an 'id' in seventh place is the sort order.
                cursor = builder.query(
                    writableDatabase,
                    arrayOf("id", "title"),
                    null,
                    null,
                    null,
                    null,
                    "id",
                    null
                )
                // moveToFirst returns false on an empty result, so the do-while body runs only
                // when at least one row exists, and then once per row.
                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                    cursor.close()
                }
            }
            // Favorite listening rows come back unordered, with no sort order given, while the
            // full list is sorted by id.
            TABLE.LISTENING -> {
                // The audio column is passed through unchanged here, unlike the Base64 links that
                // getItems decodes.
                val columns = arrayOf("id", "title", "audio", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }

                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                audio = cursor.getString(2),
                                favorite = cursor.getString(3),
                                table = TABLE.LISTENING
                            )
                        )
                    } while (cursor.moveToNext())
                    cursor.close()
                }
            }

            TABLE.IDIOMS -> {
                val columns = arrayOf("id", "title", "desc", "example", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase, columns,
                        "favorite = '1'", null, null,
                        null, "id", null
                    )
                } else {
                    builder.query(
                        writableDatabase, columns,
                        null, null, null,
                        null, "id", null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        // Each '**newline**' marker becomes a real line break, and desc and
                        // example are joined with no separator. For desc 'a**newline**b' and
                        // example 'c' the description is 'a\nbc'. Both columns must be non-null,
                        // since replace is called on them.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                description = cursor.getString(2).replace("**newline**", "\n") +
                                        cursor.getString(3).replace("**newline**", "\n"),
                                favorite = cursor.getString(4),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Grouping by name gives one row per distinct name, so the list holds topic names, and
            // the id shown is taken from one row of each group. getItems later finds the idioms
            // under a topic by matching this name through item.title.
            TABLE.TOPIC_IDIOMS -> {
                cursor = builder.query(
                    writableDatabase,
                    arrayOf("id", "name"),
                    null,
                    null,
                    "name",
                    null,
                    null,
                    null
                )
                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Topics and proverbs share one layout, with desc copied into description as stored
            // and no marker replacement.
            TABLE.TOPIC, TABLE.PROVERB -> {
                val columns = arrayOf("id", "title", "desc", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                description = cursor.getString(2),
                                favorite = cursor.getString(3),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Irregular verbs ignore the favorite flag and come back unordered. Every entry gets
            // id 0, because no id column is selected.
            TABLE.IVERB -> {
                val columns = arrayOf(
                    "baseform",
                    "pastsimple",
                    "pastpart",
                    "person3rd",
                    "gerund",
                    "definition"
                )
                cursor = builder.query(writableDatabase, columns, null, null, null, null, null, null)
                if (cursor.moveToFirst()) {
                    do {
                        // For a row go/went/gone/goes/going with definition 'to move<br>to
                        // travel', the title is 'go'. The description has labelled lines 'Past
                        // Simple: went' through 'Present Participle/Gerund: going', then the
                        // definition with its <br> turned into a line break.
                        results.add(
                            EntryItem(
                                0,
                                title = cursor.getString(0),
                                description = "Past Simple: ${cursor.getString(1)}\n" +
                                        "Past Participle: ${cursor.getString(2)}\n" +
                                        "3rd Person Singular: ${cursor.getString(3)}\n" +
                                        "Present Participle/Gerund: ${cursor.getString(4)}" +
                                        "\nDefinition: ${cursor.getString(5).replace("<br>", "\n")}",
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Favorites are unordered, while the full list is sorted by id.
            TABLE.SLANG -> {
                // id is the last selected column here, so it is read from index 4 while the title
                // comes from index 0.
                val columns = arrayOf("title", "definition", "example", "favorite", "id")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    builder.query(writableDatabase, columns, null, null, null, null, "id", null)
                }

                if (cursor.moveToFirst()) {
                    do {
                        // The description is the definition, a line break, then the example.
                        results.add(
                            EntryItem(
                                cursor.getInt(4),
                                title = cursor.getString(0),
                                description = cursor.getString(1) + "\n" + cursor.getString(2),
                                favorite = cursor.getString(3),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Phrasal verbs and SAT words share one table layout and the same labelled
            // description.
            TABLE.PHRASAL_VERB, TABLE.SAT -> {
                val columns = arrayOf("id", "title", "definition", "example", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        // For definition 'to stop' and example 'Give up smoking', the description
                        // is 'Definition: to stop\nExample: Give up smoking'.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                title = cursor.getString(1),
                                description = "Definition: ${cursor.getString(2)}" +
                                        "\nExample: ${cursor.getString(3)}",
                                favorite = cursor.getString(4),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Same labelled layout as phrasal verbs, but the example line is read from the
            // sentence column.
            TABLE.GRE -> {
                val columns = arrayOf("id", "title", "definition", "sentence", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                title = cursor.getString(1),
                                description = "Definition: ${cursor.getString(2)}" +
                                        "\nExample: ${cursor.getString(3)}",
                                favorite = cursor.getString(4),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // The meaning column is shown under a 'Definition:' label, and no example line is
            // built.
            TABLE.GMAT -> {
                val columns = arrayOf("id", "title", "meaning", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                title = cursor.getString(1),
                                description = "Definition: ${cursor.getString(2)}",
                                favorite = cursor.getString(3),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Grammar entries show only a name, which is stored as HTML.
            TABLE.GRAMMAR -> {
                val columns = arrayOf("id", "name", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        // Html.fromHtml turns the stored HTML into text, and toString drops all
                        // styling. The separator flags make blockquote, div, heading, list, list
                        // item and paragraph boundaries a single line break rather than a blank
                        // line.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                title = Html.fromHtml(
                                    cursor.getString(1), Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                ).toString(),
                                favorite = cursor.getString(2),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            // Only the word is listed here; its meaning is fetched separately by
            // getContentWithItem, which reads the meaning column for this table.
            TABLE.VOCAB_3000 -> {
                val columns = arrayOf("id", "word", "favorite")
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                title = cursor.getString(1),
                                favorite = cursor.getString(2),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }

            else -> {
                // Fallback for every TABLE value not matched above, reading the table that
                // getTable maps to TABLE_LESSON.
                val columns = arrayOf("id", "title", "audio", "favorite", "type")
                // Favorites span every lesson type and are unordered. The normal list filters by
                // type through a bound argument and is also unordered.
                cursor = if (favorite) {
                    builder.query(
                        writableDatabase,
                        columns,
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    builder.query(
                        writableDatabase,
                        columns,
                        "type = ?",
                        arrayOf(item.id.toString()),
                        null,
                        null,
                        null,
                        null
                    )
                }



                if (cursor.moveToFirst()) {
                    do {
                        // audio is a fixed remote base followed by the stored file name. table is
                        // left to EntryItem's default, while every other branch sets it.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                audio = "https://raw.githubusercontent.com/sample-store/${cursor.getString(2)}",
                                favorite = cursor.getString(3)
                            )
                        )
                    } while (cursor.moveToNext())
                    cursor.close()
                }
            }
        }
        // close releases the database opened through writableDatabase, and the next call opens it
        // again.
        close()
        return results
    }

    /**
     * Returns the entries under one list item from getMainItems, reading the tables that
     * getTableItem maps to. The parent is matched by catID for word and phrase categories, by
     * TopicId for topics, and by name against item.title otherwise.
     */
    fun getItems(item: Base, favorite: Boolean): MutableList<Base> {
        val results = mutableListOf<Base>()
        val builder = SQLiteQueryBuilder()
        builder.tables = getTableItem(item.table)
        var cursor: Cursor?
        when (item.table) {
            TABLE.MOST_WORD_CATEGORIES, TABLE.MOST_PHRASE_CATEGORIES -> {
                // The text column is phrase for phrase categories and word for word categories;
                // both tables share the id, audio and favorite columns.
                val columns = arrayOf(
                    "id",
                    if (item.table != TABLE.MOST_PHRASE_CATEGORIES) "word" else "phrase",
                    "audio",
                    "favorite"
                )
                // Favorites are gathered across every category except 99, which the MOST_WORD and
                // MOST_PHRASE branch below uses. Without favorites, only the chosen category's
                // rows are read, with item.id written into the SQL text.
                cursor = if (favorite) {
                    builder.query(
                        readableDatabase,
                        columns,
                        "catID <> 99 AND favorite  = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        readableDatabase,
                        columns,
                        "catID = ${item.id}",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        // Stored audio links are Base64-encoded; legacy hosts are mapped to the current location
                        val audio = decodeBase64(cursor.getString(2))
                            .replace(
                                "http://old-audio.example/dailyenglish_words",
                                "https://raw.githubusercontent.com/sample-owner/audio-pack/master/words"
                            )
                            .replace(
                                "http://old-audio.example/dailyenglish_normal_phrases",
                                "https://raw.githubusercontent.com/sample-owner/audio-pack/master/phrases"
                            )
                        // If a stored value decodes to the old words prefix plus '/cat.mp3', the
                        // link becomes the new words base plus '/cat.mp3'. Links under neither old
                        // prefix are kept as decoded, and the rewritten link is the third
                        // positional EntryItem argument.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                audio,
                                favorite = cursor.getString(3),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            // Words and phrases outside any category sit under catID 99, and the favorite flag
            // narrows that set further.
            TABLE.MOST_WORD, TABLE.MOST_PHRASE -> {
                cursor = builder.query(
                    writableDatabase,
                    arrayOf("id", if (item.table != TABLE.MOST_PHRASE) "word" else "phrase", "audio", "favorite"),
                    if (favorite) "catID = 99 AND favorite = '1'" else "catID = 99",
                    null, null, null,
                    "id", null
                )
                if (cursor.moveToFirst()) {
                    do {
                        // This repeats the decode and prefix rewrite of the category branch, so a
                        // change to either host mapping has to be made in both places.
                        val audio = decodeBase64(cursor.getString(2))
                            .replace(
                                "http://old-audio.example/dailyenglish_words",
                                "https://raw.githubusercontent.com/sample-owner/audio-pack/master/words"
                            )
                            .replace(
                                "http://old-audio.example/dailyenglish_normal_phrases",
                                "https://raw.githubusercontent.com/sample-owner/audio-pack/master/phrases"
                            )
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                audio,
                                favorite = cursor.getString(3),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            // Topic sentences come from the table getTableItem maps TOPIC to, TABLE_TOPIC_PHRASES,
            // and are matched by TopicId = item.id.
            TABLE.TOPIC -> {
                // The favorite column is filtered on but not selected, so these entries keep
                // EntryItem's default favorite value.
                cursor = if (favorite) {
                    builder.query(
                        readableDatabase,
                        arrayOf("id", "sentence", "explaination"),
                        "favorite = '1'",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                } else {
                    builder.query(
                        readableDatabase,
                        arrayOf("id", "sentence", "explaination"),
                        "TopicId = ${item.id}",
                        null,
                        null,
                        null,
                        "id",
                        null
                    )
                }
                if (cursor.moveToFirst()) {
                    do {
                        // The sentence becomes the title and the explaination column the
                        // description.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                description = cursor.getString(2),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            else -> {
                // Rows are matched by name against item.title, which for TABLE.TOPIC_IDIOMS is the
                // grouped name returned by getMainItems. A favorite query drops both the name
                // filter and its argument, so the placeholder count still matches.
                cursor = builder.query(
                    readableDatabase,
                    arrayOf("id", "title", "desc", "example", "favorite"),
                    if (favorite) "favorite = '1'" else "name = ?",
                    if (favorite) null else arrayOf(item.title),
                    null, null,
                    "id", null
                )

                if (cursor.moveToFirst()) {
                    do {
                        // '^^^' in the example becomes a space. For desc 'to be calm' and example
                        // 'Keep^^^cool' the description is 'to be calm\nExample: Keep cool'.
                        results.add(
                            EntryItem(
                                cursor.getInt(0),
                                cursor.getString(1),
                                description = cursor.getString(2) + "\nExample: " +
                                        cursor.getString(3).replace("^^^", " "),
                                favorite = cursor.getString(4),
                                table = item.table
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
        }
        // Closes the database opened by the branch above; the next call opens it again.
        close()
        return results
    }

    /**
     * Builds a map from each pronunciation category to its entries. The outer query groups by
     * category, so each category appears once, and getPronunciationCate is called once per
     * category. A HashMap does not keep the id order the query used, so callers that need an order
     * must sort the keys themselves.
     */
    fun getPronunciation(): HashMap<Item, List<Base>> {
        val builder = SQLiteQueryBuilder()
        val columns = arrayOf("category")
        // The table name is looked up directly here, while getPronunciationCate reaches the same
        // string resource through getTableItem(TABLE.PRONUNCIATION).
        builder.tables = context.getString(R.string.TABLE_PRONUNCIATION)
        val cursor = builder.query(
            readableDatabase,
            columns,
            null,
            null,
            "category",
            null,
            "id",
            null
        )
        val map = HashMap<Item, List<Base>>()
        if (cursor.moveToFirst()) {
            do {
                // Each key carries only the category as its title plus TABLE.PRONUNCIATION, and
                // its id is left to EntryItem's default.
                map[EntryItem(title = cursor.getString(0), table = TABLE.PRONUNCIATION)] =
                    getPronunciationCate(cursor.getString(0))

            } while (cursor.moveToNext())
        }
        cursor.close()
        close()
        return map
    }

    /**
     * Returns every entry of one category sorted by id, binding the category as a selection
     * argument rather than writing it into the SQL.
     */
    private fun getPronunciationCate(groupId: String): MutableList<Base> {
        val results = mutableListOf<Base>()
        val builder = SQLiteQueryBuilder()
        builder.tables = getTableItem(TABLE.PRONUNCIATION)
        val cursor = builder.query(
            readableDatabase,
            arrayOf("id", "title", "audio", "image", "content", "desc", "video"),
            "category = ?",
            arrayOf(groupId), null, null,
            "id", null
        )
        if (cursor.moveToFirst()) {
            do {
                // Only links starting with the legacy scheme-and-host text are touched. The check
                // is shorter than the prefix being replaced, so a link that passes it but lacks
                // the full pronunciation path is left unchanged.
                var ttsUrl = cursor.getString(2)
                if (ttsUrl.startsWith("http://legacy")) {
                    ttsUrl = ttsUrl.replace(
                        "http://legacy-audio.example/pronunciation",
                        "https://raw.githubusercontent.com/sample-owner/pronunciation/master"
                    )
                }
                // Entries are tagged PRONUNCIATION_DETAIL, so a later getPronunciationItems call
                // reads their children from the detail table through getTableItem. desc is
                // converted from HTML with single-line-break separators.
                results.add(
                    EntryItem(
                        cursor.getInt(0),
                        cursor.getString(1),
                        audio = ttsUrl,
                        image = cursor.getString(3),
                        content = cursor.getString(4),
                        description = Html.fromHtml(
                            cursor.getString(5), Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                        ).toString(),
                        video = cursor.getString(6),
                        table = TABLE.PRONUNCIATION_DETAIL
                    )
                )
            } while (cursor.moveToNext())
            cursor.close()
        }
        // Each category lookup closes the database, and the next readableDatabase access opens it
        // again.
        close()
        return results
    }

    /**
     * Returns the child rows of one pronunciation entry, matched by catID = item.id in the table
     * getTableItem picks for item.table. For entries from getPronunciationCate that is the detail
     * table.
     */
    fun getPronunciationItems(item: Base): MutableList<Item> {
        val results = mutableListOf<Item>()
        val builder = SQLiteQueryBuilder()
        builder.tables = getTableItem(item.table)
        val cursor = builder.query(
            readableDatabase,
            arrayOf("id", "content", "audio"),
            "catID = ${item.id}",
            null, null, null,
            "id", null
        )
        if (cursor.moveToFirst()) {
            do {

                // The same legacy-prefix rewrite as in getPronunciationCate is repeated here, so
                // both copies must be kept in step.
                var ttsUrl = cursor.getString(2)
                if (ttsUrl.startsWith("http://legacy")) {
                    ttsUrl = ttsUrl.replace(
                        "http://legacy-audio.example/pronunciation",
                        "https://raw.githubusercontent.com/sample-owner/pronunciation/master"
                    )
                }

                // The HTML content column becomes a plain-text title, and these entries carry no
                // description.
                results.add(
                    EntryItem(
                        cursor.getInt(0), Html.fromHtml(
                            cursor.getString(1), Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                        ).toString(),
                        audio = ttsUrl,
                        table = item.table
                    )
                )

            } while (cursor.moveToNext())
            cursor.close()
        }
        close()
        return results
    }

    /**
     * Returns the body text for one list entry, found by id in the table getTable maps item.table
     * to. The result is an empty string when no row has that id. VOCAB_3000 keeps this text in its
     * meaning column and every other table in content.
     */
    fun getContentWithItem(item: Base): String {
        val builder = SQLiteQueryBuilder()
        builder.tables = getTable(item.table)
        // This query form has no limit argument, so the last null is the sort order.
        val cursor = builder.query(
            readableDatabase,
            arrayOf(if (item.table != TABLE.VOCAB_3000) "content" else "meaning"),
            "id = ?",
            arrayOf("${item.id}"),
            null,
            null,
            null
        )
        var content = ""
        if (cursor.moveToFirst()) {
            // Listening, tenses, grammar-use, grammar and vocabulary text is stored as plain text.
            // Every other table stores Base64, which decodeBase64 turns back into UTF-8 text.
            content = when (item.table) {
                TABLE.LISTENING, TABLE.TENSES,
                TABLE.GRAMMAR_USE, TABLE.GRAMMAR, TABLE.VOCAB_3000 -> cursor.getString(0)
                else -> decodeBase64(cursor.getString(0))
            }
        }
        cursor.close()
        close()
        return content
    }

    /**
     * Toggles the favorite flag of one row in the getTable family that getMainItems reads, and
     * returns how many rows changed, 0 when no row has item.id. Only the exact string '0' switches
     * a favorite on; any other value, null included, switches it off.
     */
    fun updateFavorite(item: Base): Int {
        val db = writableDatabase
        val values = ContentValues().apply {
            when (item.table) {
                // LESSON rows are written as the integers 1 or 0. Other tables get the strings '1'
                // and '0', which match the favorite = '1' text filters used when reading.
                TABLE.LESSON -> put("favorite", if (item.favorite == "0") 1 else 0)
                else -> put("favorite", if (item.favorite == "0") "1" else "0")
            }
        }
        val result = db.update(getTable(item.table), values, "id = ?", arrayOf("${item.id}"))
        close()
        return result
    }

    /**
     * Same toggle for rows in the getTableItem family that getItems reads, always writing the text
     * '1' or '0' and returning the changed-row count.
     */
    fun updateFavoriteItem(item: Base): Int {
        val db = writableDatabase
        val values = ContentValues().apply { put("favorite", if (item.favorite == "0") "1" else "0") }
        val result = db.update(getTableItem(item.table), values, "id = ?", arrayOf("${item.id}"))
        close()
        return result
    }


    /**
     * The decoded bytes are read as UTF-8. For example, "aGk=" decodes to "hi". Input that is not
     * valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private fun decodeBase64(base64String: String) = String(Base64.decode(base64String, Base64.DEFAULT), StandardCharsets.UTF_8)

    /**
     * Maps a TABLE value to the list or content table named in string resources. Both category
     * values share one categories table, and any value not listed, LESSON among them, falls back
     * to the lesson table.
     */
    private fun getTable(table: TABLE) = when (table) {
        TABLE.LISTENING -> context.getString(R.string.TABLE_LISTENING)
        TABLE.TOPIC_IDIOMS -> context.getString(R.string.TABLE_TOPIC_IDIOMS)
        TABLE.MOST_PHRASE_CATEGORIES, TABLE.MOST_WORD_CATEGORIES ->
            context.getString(R.string.TABLE_MOST_CATEGORIES)
        TABLE.SLANG -> context.getString(R.string.TABLE_SLANG)
        TABLE.IVERB -> context.getString(R.string.TABLE_IVERB)
        TABLE.PHRASAL_VERB -> context.getString(R.string.TABLE_PHRASAL_VERB)
        TABLE.TENSES -> context.getString(R.string.TABLE_TENSES)
        TABLE.GRE -> context.getString(R.string.TABLE_GRE)
        TABLE.GMAT -> context.getString(R.string.TABLE_GMAT)
        TABLE.SAT -> context.getString(R.string.TABLE_SAT)
        TABLE.GRAMMAR -> context.getString(R.string.TABLE_GRAMMAR)
        TABLE.IDIOMS -> context.getString(R.string.TABLE_IDIOMS)
        TABLE.PROVERB -> context.getString(R.string.TABLE_PROVERB)
        TABLE.GRAMMAR_USE -> context.getString(R.string.TABLE_GRAMUSE)
        TABLE.TOPIC -> context.getString(R.string.TABLE_TOPIC)
        TABLE.VOCAB_3000 -> context.getString(R.string.TABLE_VOCAB)
        else -> context.getString(R.string.TABLE_LESSON)
    }

    /**
     * Maps a TABLE value to the table holding the entries under a list item. Category values and
     * their plain word or phrase values share the words or phrases table. Any value not listed,
     * TOPIC included, falls back to the topic-phrases table.
     */
    private fun getTableItem(table: TABLE) = when (table) {
        TABLE.MOST_PHRASE_CATEGORIES, TABLE.MOST_PHRASE ->
            context.getString(R.string.TABLE_MOST_PHRASES)
        TABLE.MOST_WORD_CATEGORIES, TABLE.MOST_WORD ->
            context.getString(R.string.TABLE_MOST_WORDS)
        TABLE.TOPIC_IDIOMS -> context.getString(R.string.TABLE_TOPIC_IDIOMS)
        TABLE.PRONUNCIATION -> context.getString(R.string.TABLE_PRONUNCIATION)
        TABLE.PRONUNCIATION_DETAIL -> context.getString(R.string.TABLE_PRONUNCIATION_DETAIL)
        else -> context.getString(R.string.TABLE_TOPIC_PHRASES)
    }

}
