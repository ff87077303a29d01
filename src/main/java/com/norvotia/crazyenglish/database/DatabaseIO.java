/*
 * Reads and updates a prepackaged SQLite database that SQLiteAssetHelper copies from assets,
 * giving screens their lesson lists, item lists, idioms, pronunciation categories, content bodies
 * and favorite flags. A numeric section index picks the table through getLessonTable or
 * getItemTable, and also picks which columns each query method reads. Each query method builds a
 * fresh SQLiteQueryBuilder, walks the cursor and turns every row into a JSONObject with keys such
 * as id, title, desc, audio and favorite. Query methods catch exceptions and return whatever they
 * had collected, or an empty string for content. Schema upgrades run SQL scripts from assets, one
 * version step at a time.
 */
package com.norvotia.crazyenglish.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.norvotia.crazyenglish.common.Item;
import com.norvotia.crazyenglish.common.SectionItem;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Extending SQLiteAssetHelper lets the database file ship inside the app's assets; the helper
 * copies it on first open and calls onUpgrade when the stored version is lower than the one passed
 * to the constructor.
 */
public class DatabaseIO extends SQLiteAssetHelper implements KEYConstants {
    final private static String TAG = DatabaseIO.class.getName();
    /**
     * Needed by onUpgrade to reach the asset scripts, since the upgrade callback only receives the
     * database.
     */
    private final Context context;
    /**
     * Instance shared by every caller of database(); created on the first call.
     */
    private static DatabaseIO databaseIO;

    /**
     * Opens the asset database named app.db at schema version 5, with no cursor factory; a device
     * holding an older version gets onUpgrade from that version to 5.
     */
    public DatabaseIO(Context context) {
        super(context, "app.db", null, 5);
        this.context = context;
    }

    /**
     * The context of the first call is the one kept; later calls return the same instance and
     * ignore their argument.
     */
    public static DatabaseIO database(Context context) {
        if (databaseIO == null) {
            databaseIO = new DatabaseIO(context);
        }
        return databaseIO;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Log.e(TAG, "Updating table from " + oldVersion + " to " + newVersion);
        // Migration scripts live in assets/databases and are named upgrade_<from>-<to>.sql.
        // The first failing script stops the remaining upgrades and is rethrown, so the upgrade is
        // rolled back and the version is kept for the next open to try again.
        try {
            // One script per version step, so going from 3 to 5 runs upgrade_3-4.sql and then
            // upgrade_4-5.sql in that order. A missing script only logs an IOException inside
            // readAndExecuteSQLScript and the loop goes on; an SQL error is unchecked, passes
            // through and reaches the catch below.
            for (int i = oldVersion; i < newVersion; ++i) {
                String migrationName = String.format("upgrade_%d-%d.sql", i, (i + 1));
                Log.d(TAG, "Looking for migration file: " + migrationName);
                readAndExecuteSQLScript(db, this.context, migrationName);
            }
        } catch (Exception exception) {
            Log.e(TAG, "Exception running upgrade script:", exception);
            // The try body throws only unchecked exceptions, so Java's precise rethrow lets this
            // compile without a throws clause on onUpgrade.
            throw exception;
        }
    }

    /**
     * Opens the named script under the assets databases folder and hands a line reader to
     * executeSQLScript. IOExceptions, such as a missing file, are logged and not passed on; SQL
     * exceptions from execSQL are not caught here and go back to onUpgrade. The finally block
     * closes the reader, which also closes the wrapped stream and reader.
     */
    private void readAndExecuteSQLScript(final SQLiteDatabase db, final Context ctx, final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            Log.d(TAG, "SQL script file name is empty");
            return;
        }

        Log.d(TAG, "Script found. Executing...");
        AssetManager assetManager = ctx.getAssets();
        BufferedReader reader = null;

        try {
            // The databases folder is the same asset folder SQLiteAssetHelper reads the database
            // file from, so scripts sit next to app.db.
            InputStream is = assetManager.open("databases/" + fileName);
            InputStreamReader isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            executeSQLScript(db, reader);
        } catch (IOException e) {
            Log.e(TAG, "IOException:", e);

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException:", e);

                }
            }
        }
    }

    /**
     * Execute the SQL statements read from the script; each statement
     * ends with a line ending in ';'
     *
     * @param db        The database on which to execute the statements
     * @param isScripts The SQL script to execute
     */
    private void executeSQLScript(SQLiteDatabase db, BufferedReader isScripts) throws IOException {
        // Lines are collected until one ends in ';', and that whole block is run as one statement.
        // For example, "CREATE TABLE t (", "a INT", ");" become one execSQL call. A ';' followed
        // by spaces or a comment does not end a statement, and text after the last ';' is never
        // run.
        String line;
        StringBuilder statement = new StringBuilder();
        while ((line = isScripts.readLine()) != null) {
            statement.append(line).append("\n");
            if (line.endsWith(";")) {
                db.execSQL(statement.toString());
                // Starts an empty buffer so the next statement does not carry the lines already
                // executed.
                statement = new StringBuilder();
            }
        }
    }

    /**
     * Returns the list for section idx. The table comes from getLessonTable(idx), and the branch
     * decides the columns, the filter and the JSON keys. In most branches isFav keeps only rows
     * whose favorite column is '1'; in others it is ignored. Rows come back in id order unless a
     * branch says otherwise. If an exception is thrown, the rows already added are still returned.
     */
    public ArrayList<JSONObject> getLessons(int idx, boolean isFav) {
        ArrayList<JSONObject> data = new ArrayList<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String[] columns;
            // Grammar section: the name column holds HTML, so the title is the parsed text; the
            // favorites list is sorted by name rather than id.
            if (idx == 23){
                columns = new String[]{"id", "name", "favorite"};
                qb.setTables(getLessonTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, null, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "name", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("favorite", cursor.getString(2));
                        // FROM_HTML_MODE_COMPACT exists only from API 24; older devices use the
                        // one-argument overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            jsonObject.put("title", Html.fromHtml(cursor.getString(1), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            jsonObject.put("title", Html.fromHtml(cursor.getString(1)));
                        }

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 24){
                // Vocabulary section: the word column is sent out under the title key, so callers
                // read every list the same way.
                columns = new String[]{"id", "word", "favorite"};
                qb.setTables(getLessonTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, null, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("favorite", cursor.getString(2));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if ((idx == 10) || (idx == 12)){
                columns = new String[]{"id", "title"};
                qb.setTables(getLessonTable(idx));
                cursor = qb.query(db, columns, null, null, null, null, "id", null);

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 22){
                // Tenses table; isFav is ignored here too.
                columns = new String[]{"id", "title"};
                qb.setTables(getLessonTable(idx));
                cursor = qb.query(db, columns, null, null, null, null, "id", null);

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if ((idx == 15) || (idx == 17)){
                // Topics and Proverbs share one layout, so one branch serves both.
                columns = new String[]{"id", "title", "desc", "favorite"};
                qb.setTables(getLessonTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, null, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("desc", cursor.getString(2))
                                .put("favorite", cursor.getString(3));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 14){
                // Idioms store line breaks as the marker **newline**. Description and example are
                // joined into one desc, so "A**newline**B" with example "C" becomes "A", "B" and
                // "Example: C" on three lines.
                columns = new String[]{"id", "title", "desc", "example", "favorite"};
                qb.setTables(getLessonTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, null, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("desc", cursor.getString(2).replace("**newline**", "\n") +
                                        "\nExample: " + cursor.getString(3).replace("**newline**", "\n"))
                                .put("favorite", cursor.getString(4));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if ((idx == 20) || (idx == 21)){
                // PhrasalVerb and Sat share columns; desc is built as "Definition: …" and
                // "Example: …" on two lines. A null column appears as the text null, because of
                // string concatenation.
                columns = new String[]{"id", "title", "definition", "example", "favorite"};
                qb.setTables(getLessonTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, null, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("desc", "Definition: " + cursor.getString(2) + "\nExample: " + cursor.getString(3))
                                .put("favorite", cursor.getString(4));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 18){
                // Slangs: no id column, no ordering and no favorites, so these entries have only
                // title and desc.
                columns = new String[]{"title", "definition", "example"};
                qb.setTables(getLessonTable(idx));
                cursor = qb.query(db, columns, null, null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("title", cursor.getString(0))
                                .put("desc", cursor.getString(1) + "\n" + cursor.getString(2));
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 19){
                // With GROUP BY name, SQLite takes id from one of the rows of each group. The name
                // goes out as title; getIdioms with idx 19 reads the same TopicIdioms table
                // filtered by name.
                columns = new String[]{"id", "name"};
                qb.setTables(getLessonTable(idx));
                // One row per distinct name
                cursor = qb.query(db, columns, null, null, "name", null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1));
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 16){
                // Irregular verbs: the base form is the title, and the other forms are labeled
                // lines in desc. "<br>" in the definition becomes a newline. There is no id, and
                // isFav is ignored.
                columns = new String[]{"baseform", "pastsimple", "pastpart", "person3rd", "gerund", "definition"};
                qb.setTables(getLessonTable(idx));
                cursor = qb.query(db, columns, null, null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("title", cursor.getString(0))
                                .put("desc", "Past Simple: " + cursor.getString(1)
                                        + "\nPast Participle: " + cursor.getString(2)
                                        + "\n3rd Person Singular: " + cursor.getString(3)
                                        + "\nPresent Participle/Gerund: " + cursor.getString(4)
                                        + "\n\nDefinition: " + cursor.getString(5).replace("<br>", "\n"));
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 6){
                // Listening keeps its audio as plain text, unlike the default branch, which
                // Base64-decodes it.
                columns = new String[]{"id", "title", "audio", "favorite"};
                qb.setTables(getLessonTable(idx));
                if (isFav) {
                    cursor = qb.query(db, columns, "favorite='1'", null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, null, null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("audio", cursor.getString(2))
                                .put("favorite", cursor.getString(3));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else {
                // Every other index reads the shared lesson table and uses the type column to tell
                // sections apart: idx 0 reads type 1, idx 3 reads type 4. The favorites query
                // ignores idx and returns favorites of all types, and compares with the number 1
                // instead of the text '1'.
                columns = new String[]{"id", "title", "audio", "favorite", "type"};
                qb.setTables("lesson");
                if (isFav) {
                    cursor = qb.query(db, columns, "favorite = 1", null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "type = " + (idx + 1), null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("audio", decodeBase64(cursor.getString(2)))
                                .put("favorite", cursor.getString(3))
                                .put("type", cursor.getString(4));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            }

            // Every branch assigns cursor, so it is non-null here unless the query itself threw,
            // and that case is closed in the catch.
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) cursor.close();
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Returns the entries inside one category or topic. postId is pasted into the WHERE text for
     * idx 8, for idx 10 and 12 without favorites, and for the default branch, so there it must be
     * numeric text. Exceptions are dropped silently, and rows read so far are returned.
     */
    public ArrayList<JSONObject> getItems(int idx, String postId, boolean isFav) {
        ArrayList<JSONObject> data = new ArrayList<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String[] columns;
            if (idx == 8){
                columns = new String[]{"id", "content", "audio"};
                qb.setTables(getItemTable(idx));
                cursor = qb.query(db, columns, "catID=" + postId, null, null, null, "id", null);
                if (cursor.moveToFirst()) {
                    do {
                        String audio = cursor.getString(2);
                        // Old pronunciation URLs have their prefix swapped for the https media
                        // prefix, and the rest of the path is kept. A null audio value throws here
                        // and ends the list early through the catch.
                        if (audio.startsWith("http://audio")) {
                            audio = audio.replace("http://audio.example/pronunciation", "https://media.example/pronunciation/master");
                        }
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("audio", audio);
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 7){
                columns = new String[]{"id", "title", "audio", "image", "content", "desc", "video"};
                qb.setTables(getItemTable(idx));
                // Pronunciation words are matched by category name, passed as a bound argument
                // after trimming surrounding spaces.
                cursor = qb.query(db, columns, "category=?", new String[]{postId.trim()}, null, null, "id", null);
                if (cursor.moveToFirst()) {
                    do {
                        String audio = cursor.getString(2);
                        if (audio.startsWith("http://audio")) {
                            audio = audio.replace("http://audio.example/pronunciation", "https://media.example/pronunciation/master");
                        }
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("audio", audio)
                                .put("image", cursor.getString(3))
                                .put("content", cursor.getString(4))
                                .put("desc", cursor.getString(5))
                                .put("video", cursor.getString(6));
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 9 || idx == 11) {
                // Category 99 is fixed for these indexes: 9 reads phrases from MostPhrases, 11
                // reads words from MostWords. The column read is then sent out as title.
                columns = new String[]{"id", (idx == 9) ? "phrase" : "word", "audio", "favorite"};
                qb.setTables(getItemTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, "catID=99", null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "catID=99 AND favorite = '1'", null, null, null, "id", null);
                }
                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("audio", decodeBase64(cursor.getString(2)))
                                .put("favorite", cursor.getString(3));
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else if (idx == 10 || idx == 12) {
                // Same tables as 9 and 11, but limited to the category in postId. The favorites
                // query takes every category except 99, so these favorites never overlap those of
                // 9 and 11.
                columns = new String[]{"id", (idx == 10) ? "phrase" : "word", "audio", "favorite"};
                qb.setTables(getItemTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, "catID=" + postId, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "catID<>99 AND favorite = '1'", null, null, null, "id", null);
                }
                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("title", cursor.getString(1))
                                .put("audio", decodeBase64(cursor.getString(2)))
                                .put("favorite", cursor.getString(3));
                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            } else {
                // Default table is TopicPhrases. The explanation goes to desc and the sentence to
                // title. The favorite column is filtered on but not selected, so these entries
                // carry no favorite key.
                columns = new String[]{"id", "explaination", "sentence"};
                qb.setTables(getItemTable(idx));
                if (!isFav) {
                    cursor = qb.query(db, columns, "TopicId=" + postId, null, null, null, "id", null);
                } else {
                    cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "id", null);
                }

                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject()
                                .put("id", cursor.getInt(0))
                                .put("desc", cursor.getString(1))
                                .put("title", cursor.getString(2));

                        data.add(jsonObject);
                    } while (cursor.moveToNext());
                }
            }

            cursor.close();
        } catch (Exception e) {
            if (cursor != null) cursor.close();
        }

        return data;
    }

    /**
     * Lists idioms for the topic name in postID, passed as a bound argument, or all favorites when
     * isFav is set. The table comes from getItemTable, so idx 19 gives TopicIdioms. In the example
     * text, ^^^ becomes a space before it is added to desc as "Example: …".
     */
    public ArrayList<JSONObject> getIdioms(int idx, String postID, boolean isFav) {
        ArrayList<JSONObject> data = new ArrayList<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String[] columns;
            columns = new String[]{"id", "title", "desc", "example", "favorite"};
            qb.setTables(getItemTable(idx));
            if (!isFav) {
                cursor = qb.query(db, columns, "name=?", new String[]{postID}, null, null, "id", null);
            } else {
                cursor = qb.query(db, columns, "favorite = '1'", null, null, null, "id", null);
            }
            if (cursor.moveToFirst()) {
                do {
                    JSONObject jsonObject = new JSONObject()
                            .put("id", cursor.getInt(0))
                            .put("title", cursor.getString(1))
                            .put("desc", cursor.getString(2) + "\nExample: " + cursor.getString(3).replace("^^^", " "))
                            .put("favorite", cursor.getString(4));
                    data.add(jsonObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) cursor.close();
        }

        return data;
    }

    /**
     * Grouping by category yields one SectionItem per pronunciation category. These are header
     * rows whose names are later passed to getItems with idx 7 as the category filter.
     */
    public ArrayList<Item> getPCategory() {
        ArrayList<Item> data = new ArrayList<>();

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            Cursor cursor;
            String[] columns;

            columns = new String[]{"category"};
            qb.setTables("pronun");
            cursor = qb.query(db, columns, null, null, "category", null, "id", null);
            if (cursor.moveToFirst()) {
                do {
                    data.add(new SectionItem(cursor.getString(0)));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Loads the body of one entry. The vocabulary table (type 24) keeps it in meaning, and all
     * others in content. Returns "" when no row matches or on an error. The return inside the
     * switch still runs the finally block, so the cursor is closed on every path.
     */
    public String getContentWithId(int postId, int type) {
        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String[] columns;
            columns = new String[]{(type == 24) ? "meaning" : "content"};
            qb.setTables(getLessonTable(type));
            cursor = qb.query(db, columns, "id = " + postId, null, null, null, null, null);

            if (cursor.moveToFirst()) {
                // Only these tables store plain text; the others are Base64 encoded
                switch (type) {
                    // These four tables store plain text; all others hold Base64 that decodeBase64
                    // turns into UTF-8 text.
                    case 6: case 22: case 23: case 24:
                        return cursor.getString(0);
                    default:
                        return decodeBase64(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return "";
    }

    /**
     * isFav is the current state, and the opposite is written: true stores "0" and false stores
     * "1". Returns the number of rows changed, which is 0 when no row has that id, or -1 if the
     * update threw. The table comes from getLessonTable, so postId is a section index.
     */
    public int updateFavorite (int itemID, boolean isFav, int postId) {
        int status = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("favorite", isFav ? "0" : "1");
            status =  db.update(getLessonTable(postId), values, "id = " + itemID, null);
        } catch (Exception e) {
            e.printStackTrace();
            status = -1;
        }
        return status;
    }

    /**
     * Same toggle as updateFavorite, but on the table that getItemTable picks for the section.
     */
    public int updateFavoriteItem(final int itemId, final boolean isFav, final int postId) {
        int status = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("favorite", isFav ? "0" : "1");
            status =  db.update(getItemTable(postId), values, "id = " + itemId, null);
        } catch (Exception e) {
            e.printStackTrace();
            status = -1;
        }
        return status;
    }

    /**
     * Base64.DEFAULT accepts line breaks in the input, and the bytes are read as UTF-8. Any
     * exception, such as malformed input or a null argument, gives "" instead of throwing.
     */
    private String decodeBase64(String s) {
        try {
            byte[] data = Base64.decode(s, Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            return text;
        } catch (Exception ex) {}

        return "";
    }

    /**
     * Section index to item table. 10 and 12 here point at their entry tables, while
     * getLessonTable points them at MostCategories. Any index not listed falls to TopicPhrases.
     */
    public String getItemTable(int postId){
        switch (postId){
            case 7:
                return "pronun";
            case 8:
                return "pronun_detail";
            case 19:
                return "TopicIdioms";
            case 9: case 10:
                return "MostPhrases";
            case 11: case 12:
                return "MostWords";
            default:
                return "TopicPhrases";
        }
    }

    /**
     * Section index to list table. Indexes not listed fall to lesson, the same table that
     * getLessons' last branch reads with its type filter.
     */
    public String getLessonTable(int postId) {
        switch (postId) {
            case 6:
                return "Listening";
            case 10: case 12:
                return "MostCategories";
            case 14:
                return "Idioms";
            case 15:
                return "Topics";
            case 16:
                return "IVerbsFull";
            case 17:
                return "Proverbs";
            case 18:
                return "Slangs";
            case 19:
                return "TopicIdioms";
            case 20:
                return "PhrasalVerb";
            case 21:
                return "Sat";
            case 22:
                return "Tenses";
            case 23:
                return "grammars";
            case 24:
                return "vocabs";
            default:
                return "lesson";
        }
    }
}
