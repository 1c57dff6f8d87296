/*
 * Stores the vocabulary app's data in a local SQLite database named "vfriend" at version 1,
 * reached through one shared helper instance. The schema is built in onCreate. Read methods map
 * cat rows to Category, voc rows to Word and the newest personas row to CourseInfo, while write
 * methods fill ContentValues using the same column-to-field pairings. Every method opens the
 * database itself and closes it when done. All but deleteVocabulary catch exceptions, log them and
 * close what they opened. Settings live in personas: saveSettings clears the table before
 * inserting one row, and getSettings reads the newest row.
 */
package com.privazo.solution.vocabulary.diamond.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.util.TagLogger;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so getInstance is the only way to obtain this helper.
 */
public final class VocabularyDatabase extends SQLiteOpenHelper {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static VocabularyDatabase instance;
    /**
     * Used both by the TagLogger and by the direct Log.e calls below.
     */
    private static String tag = "DBUtil";

    private TagLogger logger;

    private VocabularyDatabase(Context context) {
        // No cursor factory is passed. With version 1 and an empty onUpgrade, the schema in
        // onCreate is only built when the database file does not exist yet.
        super(context, "vfriend", null, 1);
        this.logger = new TagLogger(tag);
        // Opening the database here makes SQLiteOpenHelper run onCreate during construction rather
        // than on the first query.
        this.getWritableDatabase();
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static VocabularyDatabase getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        instance = new VocabularyDatabase(context);
        return instance;
    }

    //Get all categories, newest first
    public List<Category> getCategories() {
        // Returned in every case, so after a failure the caller gets an empty list or the rows
        // read before the exception.
        List<Category> categoryList = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.getWritableDatabase();
            // Sorting by descending autoincrement _id puts the most recently inserted category
            // first.
            cursor = database.rawQuery("SELECT  * FROM cat ORDER BY _id DESC", null);
            // looping through all rows and adding to list
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    // Indices are resolved on each row. The mapping is cat to name, description to
                    // code and userid to url, the same pairing insertCategory writes; secid is not
                    // read here.
                    int columnId = cursor.getColumnIndex("_id");
                    int name = cursor.getColumnIndex("cat");
                    int code = cursor.getColumnIndex("description");
                    int url = cursor.getColumnIndex("userid");
                    Category category = new Category();
                    category.setId(cursor.getInt(columnId));
                    category.setName(cursor.getString(name));
                    category.setCode(cursor.getString(code));
                    category.setUrl(cursor.getString(url));
                    categoryList.add(category);
                } while (cursor.moveToNext());
            }
            // The success path closes here; the catch block repeats the closing for the failure
            // path.
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        } catch (Exception ex) {
            logger.logError(ex);
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return categoryList;
    }

    /**
     * With checkForLength set, each row adds its word and meaning lengths to MainMenu.pendingCount.
     * For example, "cat" with "a small pet" adds 3 + 11 = 14.
     */
    public List<Word> getVocabularies(int categoryId, boolean checkForLength) {
        // Holds the entries already added when an exception stops the loop, and is returned either
        // way.
        List<Word> vocabularyList = new ArrayList<Word>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.getReadableDatabase();
            String where = "catid=?";
            // Only the rows whose catid equals the argument are returned, with the id bound as a
            // string; for example, categoryId 5 becomes the argument "5".
            cursor = database.query("voc", new String[]{"_id", "voc", "catid", "transcribe", "meaning", "example", "img", "kindofvoc", "relativeword", "soundcode"}, where, new String[]{String.valueOf(categoryId)}, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Indices are resolved once before the loop. Besides the direct pairs, img maps to
                // usage, kindofvoc to synonyms, relativeword to antonyms and soundcode to tag,
                // mirroring insertVocabulary.
                int index = cursor.getColumnIndex("_id");
                int word = cursor.getColumnIndex("voc");
                int phonetic = cursor.getColumnIndex("transcribe");
                int meaning = cursor.getColumnIndex("meaning");
                int example = cursor.getColumnIndex("example");
                int usage = cursor.getColumnIndex("img");
                int synonyms = cursor.getColumnIndex("kindofvoc");
                int antonyms = cursor.getColumnIndex("relativeword");
                int tag = cursor.getColumnIndex("soundcode");
                do {
                    Word entry = new Word();
                    entry.setIndex(cursor.getInt(index));
                    // The category id comes from the argument, not from the catid column.
                    entry.setCategoryId(categoryId);
                    entry.setWord(cursor.getString(word));
                    entry.setPhonetic(cursor.getString(phonetic));
                    entry.setMeaning(cursor.getString(meaning));
                    entry.setExample(cursor.getString(example));
                    entry.setUsage(cursor.getString(usage));
                    entry.setSynonyms(cursor.getString(synonyms));
                    entry.setAntonyms(cursor.getString(antonyms));
                    entry.setTag(cursor.getString(tag));
                    // voc has no starred column, so every loaded entry starts unstarred.
                    entry.setStarred(false);

                    vocabularyList.add(entry);
                    if (checkForLength) {
                        //Accumulate the text length of the word and its meaning
                        MainMenu.pendingCount += (entry.getWord().length() + entry.getMeaning().length());
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        } catch (Exception ex) {
            logger.logError(ex);
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return vocabularyList;
    }

    /**
     * Keeps personas to a single current row. The delete removes every row whose _id is greater
     * than 0, which covers all autoincrement ids since they start at 1, and then one new row is
     * inserted.
     */
    public void saveSettings(CourseInfo e) {
        SQLiteDatabase database = null;
        try {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            writableDatabase.delete("personas", "_id > ?", new String[]{"0"});
            // The database is closed after the delete; getWritableDatabase on the next line opens
            // it again for the insert.
            writableDatabase.close();
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("background", e.getBackground());
            values.put("animation", e.getAnimation());
            // The column is spelled "volumn" in the schema, and getSettings reads it back by the
            // same name.
            values.put("volumn", e.getVolume());
            // The lists are flattened into single TEXT values by CourseInfo.joinStrings.
            // getSettings rebuilds them with CourseInfo.splitToList, and the last-played
            // categories with parseCategories.
            values.put("catnames", CourseInfo.joinStrings(e.getOnlineCategories()));
            values.put("secnames", CourseInfo.joinStrings(e.getSelectedGroups()));
            values.put("catnamesmylesson", CourseInfo.joinStrings(e.getMyLessonCategories()));
            values.put("catnamesmylessonid", CourseInfo.joinStrings(e.getMyLessonCategoryIds()));
            values.put("catlastplaying", CourseInfo.joinCategories(e.getLastPlayedCategories()));
            values.put("englishprogram", e.getCourseCode());
            database.insert("personas", null, values);
            database.close();
            // The success message is written with Log.e under the class tag.
            Log.e(tag, "add Success");

        } catch (Exception ex) {
            logger.logError(ex);
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Rank goes to secid, name to cat, code to description and url to userid; SQLite fills in _id
     * and create_date.
     */
    public void insertCategory(Category e) {
        SQLiteDatabase database = null;
        try {
            database = this.getWritableDatabase();
            ContentValues args = new ContentValues();
            args.put("secid", e.getRank());
            args.put("cat", e.getName());
            args.put("description", e.getCode());
            args.put("userid", e.getUrl());
            database.insert("cat", null, args);
            database.close();
            Log.e(tag, "add Success");
        } catch (Exception err) {
            logger.logError(err);
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * The Word's index is not written, because SQLite assigns the row's _id itself through
     * autoincrement.
     */
    public void insertVocabulary(Word e) {
        SQLiteDatabase database = null;
        try {
            database = this.getWritableDatabase();
            ContentValues args = new ContentValues();
            args.put("catid", e.getCategoryId());
            args.put("voc", e.getWord());
            args.put("transcribe", e.getPhonetic());
            args.put("meaning", e.getMeaning());
            args.put("example", e.getExample());
            args.put("img", e.getUsage());
            args.put("kindofvoc", e.getSynonyms());
            args.put("relativeword", e.getAntonyms());
            args.put("soundcode", e.getTag());
            database.insert("voc", null, args);
            database.close();
            Log.e(tag, "add Success");
        } catch (Exception err) {
            logger.logError(err);
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Returns the number of rows changed by the update, which is 0 when no row has the entry's
     * index as its _id. If an exception occurs before the update finishes, it returns -1.
     */
    public int updateVocabulary(Word entry) {
        SQLiteDatabase database = null;
        int updateCount = -1;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("catid", entry.getCategoryId());
            values.put("voc", entry.getWord());
            values.put("transcribe", entry.getPhonetic());
            values.put("meaning", entry.getMeaning());
            values.put("example", entry.getExample());
            values.put("img", entry.getUsage());
            values.put("kindofvoc", entry.getSynonyms());
            values.put("relativeword", entry.getAntonyms());
            values.put("soundcode", entry.getTag());
            //updating row
            updateCount = database.update("voc", values, "_id = ?", new String[]{String.valueOf(entry.getIndex())});
            database.close();
        } catch (Exception e) {
            logger.logError(e);
            if (database != null) {
                database.close();
            }
            return updateCount;
        }
        database.close();
        return updateCount;
    }

    //Tra ve settings ca nhan

    public CourseInfo getSettings() {
        // Starting from the defaults means that when the query or parsing fails, the defaults, or
        // whatever was set before the failure, are returned.
        CourseInfo result = CourseInfo.createDefault();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.getReadableDatabase();
            // LIMIT 1 with descending _id selects only the newest row, so the loop below runs at
            // most once.
            String selectQuery = "SELECT  * FROM personas ORDER BY _id DESC LIMIT 1";
            cursor = database.rawQuery(selectQuery, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int background = cursor.getColumnIndex("background");
                int animation = cursor.getColumnIndex("animation");
                int volume = cursor.getColumnIndex("volumn");

                int onlineCategories = cursor.getColumnIndex("catnames");
                int selectedGroups = cursor.getColumnIndex("secnames");
                int myLessonCategories = cursor.getColumnIndex("catnamesmylesson");
                int myLessonCategoryIds = cursor.getColumnIndex("catnamesmylessonid");

                int lastPlayedCategories = cursor.getColumnIndex("catlastplaying");
                int courseCode = cursor.getColumnIndex("englishprogram");
                do {
                    // These values are stored as TEXT and parsed back with Integer.parseInt. A
                    // non-numeric value throws, the exception is caught, and the fields set before
                    // it keep their new values.
                    result.setBackground(Integer.parseInt(cursor.getString(background)));
                    result.setAnimation(Integer.parseInt(cursor.getString(animation)));
                    result.setVolume(Integer.parseInt(cursor.getString(volume)));
                    result.setOnlineCategories(CourseInfo.splitToList(cursor.getString(onlineCategories)));
                    result.setSelectedGroups(CourseInfo.splitToList(cursor.getString(selectedGroups)));
                    result.setMyLessonCategories(CourseInfo.splitToList(cursor.getString(myLessonCategories)));
                    result.setMyLessonCategoryIds(CourseInfo.splitToList(cursor.getString(myLessonCategoryIds)));
                    result.setLastPlayedCategories(CourseInfo.parseCategories(cursor.getString(lastPlayedCategories)));
                    result.setCourseCode(cursor.getString(courseCode));

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        } catch (Exception err) {
            logger.logError(err);
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * Has no try/catch, so any exception from opening or deleting reaches the caller. An index
     * with no matching row deletes nothing.
     */
    public void deleteVocabulary(Word e) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.delete("voc", "_id = ?", new String[]{String.valueOf(e.getIndex())});
        database.close();
    }

    /**
     * SQLiteOpenHelper calls this once, when the database file is first created. Every table uses
     * an autoincrement _id, and all of them except voc default create_date to the time of the
     * insert.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Column names do not always match their use. For example, personas stores the online
        // categories in catnames and the course code in englishprogram. Queries here rely on these
        // exact names.
        database.execSQL("create table sub(_id integer primary key autoincrement,sub TEXT,description TEXT,userid TEXT,lang_original TEXT,lang_translation TEXT,create_date DATETIME DEFAULT CURRENT_TIMESTAMP)");
        database.execSQL("create table sec(_id integer primary key autoincrement,subid INTEGER,sec TEXT,description TEXT,userid TEXT,lang_original TEXT,lang_translation TEXT,create_date DATETIME DEFAULT CURRENT_TIMESTAMP )");
        database.execSQL("create table cat(_id integer primary key autoincrement,secid INTEGER,cat TEXT,description TEXT,userid TEXT,create_date DATETIME DEFAULT CURRENT_TIMESTAMP)");
        database.execSQL("create table voc(_id integer primary key autoincrement,catid INTEGER,voc TEXT,transcribe TEXT,meaning TEXT,example TEXT,img TEXT,kindofvoc TEXT,relativeword TEXT,soundcode TEXT)");
        database.execSQL("create table personas(_id integer primary key autoincrement,background TEXT,animation TEXT,volumn TEXT,catnames TEXT,secnames TEXT,catnamesmylesson TEXT,catnamesmylessonid TEXT,catlastplaying TEXT,englishprogram TEXT,create_date DATETIME DEFAULT CURRENT_TIMESTAMP)");
        database.execSQL("create table kiosolution(_id integer primary key autoincrement,serrieskio TEXT,create_date DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    /**
     * Because the constructor always passes version 1, no upgrade is triggered. Raising the
     * version would call this empty method and leave the existing schema unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
