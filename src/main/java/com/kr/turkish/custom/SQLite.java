/*
 * Wraps one SQLite database file that SQLiteOpenHelper creates by running the statements in the
 * words.sql asset. Callers construct it, call openDataBase, run reads or setFav, then close it.
 * Every word query goes through getWordsWhere, which orders rows by id, so lists come back in the
 * stable order that getTodayWord's indexing relies on.
 */
package com.kr.turkish.custom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kr.turkish.custom.beans.CategoriesBean;
import com.kr.turkish.custom.beans.WordsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The words database. It is made on first use from the schema and data in assets/words.sql.
 */
public class SQLite extends SQLiteOpenHelper {

    private Context context;
    /**
     * Null until openDataBase runs, so every query needs that call first.
     */
    private SQLiteDatabase db;

    public SQLite(Context context) {
        super(context, "words.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The script is split at each semicolon and the whitespace after it, and the pieces
            // run one at a time because execSQL takes a single statement.
            Scanner sql = new Scanner(context.getAssets().open("words.sql"), "UTF-8").useDelimiter(";\\s*");
            while (sql.hasNext()) {
                db.execSQL(sql.next());
            }
            sql.close();
        } catch (IOException e) {
            // Rethrown unchecked, since onCreate cannot declare IOException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        // On first use this triggers onCreate, which builds and fills the tables.
        db = getWritableDatabase();
    }

    public ArrayList<CategoriesBean> getCategories() {
        ArrayList<CategoriesBean> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT id, title FROM categories ORDER BY id", null);
        while (c.moveToNext()) {
            CategoriesBean cat = new CategoriesBean();
            cat.setId(c.getString(0));
            cat.setTitle(c.getString(1));
            // Every category gets location "1", the value under which the tests open a category's
            // words.
            cat.setDataLocation("1");
            list.add(cat);
        }
        c.close();
        return list;
    }

    public ArrayList<WordsBean> getWords(String catId) {
        return getWordsWhere("cat_id = ?", catId);
    }

    public ArrayList<WordsBean> getFav() {
        return getWordsWhere("fav = 1");
    }

    /**
     * Type 1 searches all words, 2 the category catId and 3 the favourites; the keyword matches a
     * word or a meaning that contains it.
     */
    public ArrayList<WordsBean> getSearch(String keyword, int type, String catId) {
        // The keyword is bound as a parameter; wrapping it in % lets LIKE match anywhere, so an
        // empty keyword matches every word.
        String k = "%" + keyword + "%";
        String where = "(word LIKE ? OR meaning LIKE ?)";
        if (type == 2) {
            return getWordsWhere(where + " AND cat_id = ?", k, k, catId);
        } else if (type == 3) {
            return getWordsWhere(where + " AND fav = 1", k, k);
        }
        // Any type other than 2 or 3 searches all words.
        return getWordsWhere(where, k, k);
    }

    /**
     * The word for a day number: the same all day, the next word of the list the next day.
     */
    public WordsBean getTodayWord(long day) {
        ArrayList<WordsBean> all = getWordsWhere("1");
        // Day modulo the word count walks the id-ordered list: with 5 words, day 19000 gives index
        // 0 and day 19001 gives index 1.
        return all.get((int) (day % all.size()));
    }

    public void setFav(String id, boolean fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav ? 1 : 0);
        db.update("words", values, "id = ?", new String[]{id});
    }

    private ArrayList<WordsBean> getWordsWhere(String where, String... args) {
        ArrayList<WordsBean> list = new ArrayList<>();
        // Only the caller's fixed clause is concatenated; the values arrive as bound args.
        Cursor c = db.rawQuery("SELECT id, word, meaning, fav FROM words WHERE " + where + " ORDER BY id", args);
        while (c.moveToNext()) {
            list.add(new WordsBean(c.getString(0), c.getString(1), c.getString(2), c.getInt(3) == 1));
        }
        c.close();
        return list;
    }
}
