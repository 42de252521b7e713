/*
 * Wraps one SQLite table in which each row holds four text values: time, date, cod and type.
 * Callers construct the object, call open() before any insert, clear or query, and call close()
 * when done. Both the helper and the database handle are set only in open(). Each getAll method
 * runs its own query and returns one column as a String array sized from the cursor count.
 * getTotalForAction counts the rows that match one cod value.
 */
package com.galrazo.athkari.data.mysql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;

public class ThekerDB {
    private static final String DATABASE_NAME = "athkarDATABASE";
    private static final String TABLE_NAME = "athkari_table";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and
     * onUpgrade drops every stored row.
     */
    private static int DATABASE_VERSION = 1;

    public static final String TIME = "time";
    public static final String DATE = "date";
    public static final String ACTION = "cod";
    public static final String TYPE = "type";
    /**
     * Null until open() runs, so calling close() first throws NullPointerException.
     */
    private DBHelper dbhelper;
    private Context context;
    private SQLiteDatabase ourDatabase;

    public ThekerDB(Context c) {
        context = c;

    }

    /**
     * Opens the database for writing and triggers onCreate when the file does not exist yet. It
     * returns this so a caller can chain, e.g. new ThekerDB(c).open().insert(...).
     */
    public ThekerDB open() throws SQLException {
        dbhelper = new DBHelper(context);
        ourDatabase = dbhelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbhelper.close();

    }

    /**
     * Values are stored in the order time, date, cod, type. The row id returned by
     * SQLiteDatabase.insert is dropped, so a failed insert (-1) goes unnoticed.
     */
    public void insert(String time, String date, String cod, String type) {

        ContentValues cv = new ContentValues();
        cv.put(TIME, time);
        cv.put(DATE, date);
        cv.put(ACTION, cod);
        cv.put(TYPE, type);
        ourDatabase.insert(TABLE_NAME, null, cv);

    }

    /**
     * Deletes every row but keeps the table, so later inserts work without reopening.
     */
    public void clear() {
        ourDatabase.execSQL("DELETE FROM " + TABLE_NAME);
    }

    private static class DBHelper extends SQLiteOpenHelper {
        public DBHelper(Context c) {
            super(c, DATABASE_NAME, null, DATABASE_VERSION);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {

            // The table has no primary key or unique constraint, so identical entries are stored
            // as separate rows and are all counted.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                    TIME + " String , " + " " +
                    DATE + " String ," +
                    ACTION + " String ," +
                    TYPE + " String" +
                    ");");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs on any version increase and discards all history before recreating the empty
            // table.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
            onCreate(db);

        }
    }

    /**
     * Collects the time column into an array sized by getCount. The cursor walk fills it index by
     * index, and an empty table gives a zero-length array. No ORDER BY is given, so the order is
     * whatever SQLite returns.
     */
    public String[] getAllTimes() {
        String[] columns = new String[]{TIME};
        Cursor c = ourDatabase.query(TABLE_NAME, columns, null, null, null,
                null, null);
        String[] result = new String[c.getCount()];

        int iTime = c.getColumnIndex(TIME);
        int iCursor = 0;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            result[iCursor] = c.getString(iTime);
            iCursor++;
        }
        c.close();
        return result;
    }

    /**
     * Binds action as a query parameter and returns the number of rows whose cod equals it. The -1
     * start value is always overwritten by getCount, so no match gives 0.
     */
    public int getTotalForAction(String action) {
        int totalNoOfTime = -1;
        Cursor c = ourDatabase.rawQuery("SELECT " + ACTION + " FROM " + TABLE_NAME + " WHERE " + ACTION + "=?", new String[]{action});
        totalNoOfTime = c.getCount();
        c.close();
        return totalNoOfTime;
    }

    /**
     * Same cursor walk as getAllTimes, applied to the date column.
     */
    public String[] getAllDates() {
        String[] columns = new String[]{DATE};
        Cursor c = ourDatabase.query(TABLE_NAME, columns, null, null, null,
                null, null);
        String[] result = new String[c.getCount()];

        int iDate = c.getColumnIndex(DATE);
        int iCursor = 0;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            result[iCursor] = c.getString(iDate);
            iCursor++;
        }
        c.close();
        return result;
    }

    /**
     * Same cursor walk as getAllTimes, applied to the cod column.
     */
    public String[] getAllActions() {
        String[] columns = new String[]{ACTION};
        Cursor c = ourDatabase.query(TABLE_NAME, columns, null, null, null,
                null, null);
        String[] result = new String[c.getCount()];

        int iAction = c.getColumnIndex(ACTION);
        int iCursor = 0;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            result[iCursor] = c.getString(iAction);
            iCursor++;
        }
        c.close();
        return result;
    }

    /**
     * Same cursor walk as getAllTimes, applied to the type column.
     */
    public String[] getAllTypes() {
        String[] columns = new String[]{TYPE};
        Cursor c = ourDatabase.query(TABLE_NAME, columns, null, null, null,
                null, null);
        String[] result = new String[c.getCount()];

        int iType = c.getColumnIndex(TYPE);
        int iCursor = 0;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            result[iCursor] = c.getString(iType);
            iCursor++;
        }
        c.close();
        return result;
    }

}
