/*
 * Creates and opens the report database, which has one table keyed by an integer no with five text
 * columns. query reads every row and column with no filter, and the caller owns the returned
 * cursor.
 */
package com.elveria.tnapp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        super(context, "tnapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // no is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and each inserted value
        // must be unique.
        db.execSQL("CREATE TABLE report (no INTEGER PRIMARY KEY, date TEXT, project TEXT,"
                + " device TEXT, netWeight TEXT, taredWeight TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query() {
        return getReadableDatabase().query("report", null, null, null, null, null, null);
    }
}
