/*
 * Keeps a local SQLite store of employee records and two lists of industry types, one for scale
 * and one for past experience, built from IndustryTypeHelper objects. The two industry tables have
 * the same columns, and their methods mirror each other: insert one item, read all items back into
 * a list, delete all rows, set the status of rows by id, or reset every status to "0". Each method
 * opens the database itself through getWritableDatabase or getReadableDatabase, so callers need no
 * setup beyond the constructor.
 */
package com.galnelix.shramiksetu.DATABASE;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnelix.shramiksetu.HELPER.IndustryTypeHelper;

import java.util.ArrayList;

public class DbHelperDatabase extends SQLiteOpenHelper {
    private static final String DBNAME = "shramiksetu09";
    /**
     * Raising this number runs onUpgrade on devices holding an older version, which drops every
     * table along with its rows.
     */
    private static final int db_version = 2;
    Context context;
    SQLiteDatabase db;

    public DbHelperDatabase(Context context) {
        super(context, DBNAME, null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CreateTbEmployee ="create table TBL_Employee(id INTEGER primary key AUTOINCREMENT,emp_name varchar," +
                "emp_phone varchar,emp_district varchar,emp_state varchar,emp_addharno varchar)";
       // The employee table uses an autoincrement integer id. The industry tables keep their own
       // autoincrement sid and store the item id as text with no unique constraint, so the same id
       // can be stored in more than one row.
       String CreateTbIndustryScaleData = "create table TBL_IndustryScale(sid INTEGER primary key AUTOINCREMENT,id varchar,Industrytype varchar,photo varchar,status varchar)";
        String CreateTbIndustryPastExpData = "create table TBL_IndustryPastExp(sid INTEGER primary key AUTOINCREMENT,id varchar,Industrytype varchar,photo varchar,status varchar)";

        db.execSQL(CreateTbEmployee);

        db.execSQL(CreateTbIndustryScaleData);
        db.execSQL(CreateTbIndustryPastExpData);
     }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Nothing is migrated: all three tables are dropped and onCreate rebuilds them empty, so
        // an upgrade loses all stored employees and industry items.
        String dropEmployee = "drop table if exists TBL_Employee";

        db.execSQL(dropEmployee);

        String dropScaleData = "drop table if exists TBL_IndustryScale";
        db.execSQL(dropScaleData);

        String dropPastData = "drop table if exists TBL_IndustryPastExp";
        db.execSQL(dropPastData);

        onCreate(db);
    }

    // Insert employee
    public long insertempcheckin(String emp_name, String emp_phone, String emp_district, String emp_state, String emp_adharno) {
        // Returns the new row id, or -1 from SQLiteDatabase.insert when the insert fails.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("emp_name", emp_name);
        cv.put("emp_phone", emp_phone);
        cv.put("emp_district", emp_district);
        cv.put("emp_state", emp_state);
        cv.put("emp_addharno", emp_adharno);

        return db.insert("TBL_Employee", null, cv);

    }


    //get Employee
    public Cursor getempcheckindata() {
        SQLiteDatabase db = this.getReadableDatabase();
        String fetchquery = "select * from TBL_Employee";

        System.out.println("getempdata=>" + fetchquery);

        // The cursor holds every employee row and column, and the caller must close it.
        return db.rawQuery(fetchquery, null);
    }


    public int updateempcurrentattendance(String id, String emp_name, String emp_phone, String emp_district, String emp_state, String emp_adharno) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("emp_name", emp_name);
        cv.put("emp_phone", emp_phone);
        cv.put("emp_district", emp_district);
        cv.put("emp_state", emp_state);
        cv.put("emp_addharno", emp_adharno);

        // Matches on the integer id produced by insertempcheckin and returns the number of rows
        // changed, which is 0 when no row has that id.
        return db.update("TBL_Employee", cv, "id=?", new String[]{String.valueOf(id)});
    }



    public void insertScaleData(IndustryTypeHelper industryTypeHelper) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues industryValues = new ContentValues();
        industryValues.put("id", industryTypeHelper.getIt_id());
        industryValues.put("Industrytype", industryTypeHelper.getIt_name());
        industryValues.put("photo", industryTypeHelper.getPhoto());
        industryValues.put("status",industryTypeHelper.getStatus());

        // The insert result is ignored, so a failed insert goes unnoticed. Inserting an item whose
        // id is already stored adds a second row rather than replacing the first.
        db.insert("TBL_IndustryScale", null, industryValues);

    }

    public ArrayList<IndustryTypeHelper> getIndustryScaleData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<IndustryTypeHelper> industryTypeList = new ArrayList<>();
        try {
            industryTypeList.clear();
            String SelectQuery = "select * from TBL_IndustryScale";
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
            Cursor cursor = db.rawQuery(SelectQuery, null);
            System.out.println("cehck000001=" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    IndustryTypeHelper industryTypeHelper = new IndustryTypeHelper();
                    industryTypeHelper.setIt_id(cursor.getString(cursor.getColumnIndex("id")));
                    industryTypeHelper.setIt_name(cursor.getString(cursor.getColumnIndex("Industrytype")));
                    industryTypeHelper.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
                    industryTypeHelper.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    System.out.println("llllllllllllk000002="+cursor.getString(cursor.getColumnIndex("status")));

                    industryTypeList.add(industryTypeHelper);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("cehck000002=" + industryTypeList.size());
        return industryTypeList;
    }


    public void deletescaledata() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row and returns how many were removed; an already
        // empty table gives 0 and prints the second message.
        int dis = db.delete("TBL_IndustryScale", null, null);
        if (dis > 0) {
            System.out.println("Data Delete Successfully");
        } else {
            System.out.println("Data not Delete Successfully");
        }
    }

    public void updatescaledat(String id,String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues userValues = new ContentValues();
        userValues.put("status",status);
        // Updates every row whose text id matches. With two rows stored for id "3",
        // updatescaledat("3", "1") changes both and dis is 2, while an unknown id changes nothing.
        int dis = db.update("TBL_IndustryScale", userValues,"id=?",new String[]{String.valueOf(id)});
        if (dis > 0) {
            System.out.println("Data update Successfully");
        } else {
            System.out.println("Data not update Successfully");
        }
    }

    public void allUpdatescaledat() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues userValues = new ContentValues();
        // Resets the status of every row to "0". Status is stored as text, so readers get the
        // string "0" back.
        userValues.put("status","0");
        int dis = db.update("TBL_IndustryScale", userValues,null,null);
        if (dis > 0) {
            System.out.println("All Data update Successfully");
        } else {
            System.out.println("All Data not update Successfully");
        }
    }



//Past Experience Data
    public void insertPastExpData(IndustryTypeHelper industryTypeHelper) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues industryValues = new ContentValues();
        industryValues.put("id", industryTypeHelper.getIt_id());
        industryValues.put("Industrytype", industryTypeHelper.getIt_name());
        industryValues.put("photo", industryTypeHelper.getPhoto());
        industryValues.put("status", industryTypeHelper.getStatus());


        // Same shape as insertScaleData but into the past-experience table, and the result is
        // likewise ignored.
        db.insert("TBL_IndustryPastExp", null, industryValues);

    }

    public ArrayList<IndustryTypeHelper> getIndustryPastExpData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<IndustryTypeHelper> industryTypeList = new ArrayList<>();
        try {
            industryTypeList.clear();
            // Reads the same way as getIndustryScaleData: rows come back unordered, and a partial
            // list is returned if reading fails.
            String SelectQuery = "select * from TBL_IndustryPastExp";
            Cursor cursor = db.rawQuery(SelectQuery, null);
            System.out.println("cehck000001=" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    IndustryTypeHelper industryTypeHelper = new IndustryTypeHelper();
                    industryTypeHelper.setIt_id(cursor.getString(cursor.getColumnIndex("id")));
                    industryTypeHelper.setIt_name(cursor.getString(cursor.getColumnIndex("Industrytype")));
                    industryTypeHelper.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
                    industryTypeHelper.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    System.out.println("llllllllllllk000002="+cursor.getString(cursor.getColumnIndex("status")));

                    industryTypeList.add(industryTypeHelper);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("cehck000002=" + industryTypeList.size());
        return industryTypeList;
    }

    public void deletePastExpdata() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears the whole past-experience table and leaves the scale table untouched.
        int dis = db.delete("TBL_IndustryPastExp", null, null);
        if (dis > 0) {
            System.out.println("Data Delete Successfully");
        } else {
            System.out.println("Data not Delete Successfully");
        }
    }

    public void updatePastExpdat(String id,String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues userValues = new ContentValues();
        userValues.put("status",status);
        // Every row with a matching id is updated, duplicates included.
        int dis = db.update("TBL_IndustryPastExp", userValues,"id=?",new String[]{String.valueOf(id)});
        if (dis > 0) {
            System.out.println("Data update Successfully");
        } else {
            System.out.println("Data not update Successfully");
        }
    }

    public void allupdatePastExpdat() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues userValues = new ContentValues();
        // Sets every past-experience status to "0" and leaves the scale table untouched.
        userValues.put("status","0");
        int dis = db.update("TBL_IndustryPastExp", userValues,null,null);
        if (dis > 0) {
            System.out.println("All Past Exp  Data update Successfully");
        } else {
            System.out.println("All Past Exp Data not update Successfully");
        }
    }




}
