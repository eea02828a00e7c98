/*
 * Keeps the app's SQLite database at schema version 1 with three tables. Nutrition is seeded in
 * onCreate, styles is refilled by init, and Cdetail is written by insertRow and deleteAll and
 * trimmed by deleteRow. Each read method opens the database, runs one query through a Cursor, and
 * catches and prints any exception. It then closes the cursor and the database in finally and
 * returns whatever it built before a failure. Because each read closes the database, the next
 * getReadableDatabase or getWritableDatabase call reopens it.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelpers extends SQLiteOpenHelper {
    /**
     * Version 1 is fixed here. SQLiteOpenHelper calls onCreate when it opens a database that does
     * not exist yet, and calls onUpgrade only when this number is above the stored version.
     */
    public DBHelpers(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Both seed rows pass null for id so that AUTOINCREMENT assigns it, and fill nutritype,
        // lang and descrip by position. Their lang is 'fr', so getnutri_desc finds them only when
        // Language is "fr".
        db.execSQL("CREATE TABLE Nutrition ( id INTEGER PRIMARY KEY AUTOINCREMENT,  nutritype TEXT, lang TEXT,descrip TEXT);");

        db.execSQL("INSERT INTO Nutrition values (null,'wg','fr','Vide-poches de portes avant 1 .<br/>"+
                "Ils peuvent recevoir une bouteille de 1.5 litre. <br/> <br/> <img src=r1.jpg/>');");

        db.execSQL("INSERT INTO Nutrition values (null,'wl','fr','Vide-poches de portes avant 1 .<br/>"+
                "Ils peuvent recevoir une bouteille de 1.5 litre. <br/> <br/> <img src=r1.jpg/>');");

        // init inserts null, the stylesheet and 'vote' by position; getcss reads style by activity.
        db.execSQL("CREATE TABLE styles ( id INTEGER PRIMARY KEY AUTOINCREMENT, style TEXT, activity TEXT);");

        // title, text, hour and minute for insertRow and getAll; Car, dname, detail and lang for
        // deleteAll's default rows and getAll_arr.
        db.execSQL("CREATE TABLE Cdetail ( id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, text TEXT, hour INTEGER, minute INTEGER, Car TEXT, dname TEXT, detail TEXT, lang TEXT);");

    }
    public void init()
    {
        // Deleting before inserting keeps exactly one row in styles however often init is called.
        // Until init has run, styles is empty.
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from styles");
        db.execSQL("INSERT INTO styles values(null,' caption { -webkit-box-sizing: content-box; -moz-box-sizing: content-box; box-sizing: content-box; border: none; font: normal 40px/1 Aclonica, Helvetica, sans-serif; color: #020202; text-align: center; -o-text-overflow: ellipsis; text-overflow: ellipsis; }  table{   border-color: grey; line-height: 1.1;   text-transform: none;   font-weight: 400;}  table thead+tbody td {   padding: 1%;   text-align: right; }  table tbody td, .c_153 table tbody th {   border-bottom: 1px solid #ccc;   font-size: 1em; } table td{ background:#dbdbd9 } table tr th{ border-bottom: 1px solid #ccc;   font-size: 1em; background: #fc3;} table tbody th{ border-bottom: 1px solid #ccc;   font-size: 1em; background: #fc3;}\n" +
                "    * { box-sizing: border-box;}.row::after { content: ; clear: both; display: block;}[class*=col-] { float: left; padding: 15px;}html { font-family: Lucida Sans, sans-serif;}.enjoy-css {  -webkit-box-sizing: content-box;  -moz-box-sizing: content-box;  box-sizing: content-box;  border: none;  font: normal 40px/1 Aclonica, Helvetica, sans-serif;  color: #0096ff;  text-align: center;  -o-text-overflow: ellipsis;  text-overflow: ellipsis;}.enjoy-css1 {  -webkit-box-sizing: content-box;  -moz-box-sizing: content-box;  box-sizing: content-box;  border: none;  font: normal 100px/1 Aclonica, Helvetica, sans-serif;  color: #0096ff;  text-align: center;  -o-text-overflow: ellipsis;  text-overflow: ellipsis;}.good {  -webkit-box-sizing: content-box;  -moz-box-sizing: content-box;  box-sizing: content-box;  border: none;  font: normal 120px/1 Aclonica, Helvetica, sans-serif;  color: #0096ff;  text-align: center;  -o-text-overflow: ellipsis;  text-overflow: ellipsis;}.bad{  -webkit-box-sizing: content-box;  -moz-box-sizing: content-box;  box-sizing: content-box;  border: none;  font: normal 120px/1 Aclonica, Helvetica, sans-serif;  color: #0096ff;  text-align: center;  -o-text-overflow: ellipsis;  text-overflow: ellipsis;}.header { background-color: #9933cc; color: #ffffff; padding: 15px;}.menu ul { list-style-type: none; margin: 0; padding: 0;}.menu li { padding: 8px; margin-bottom: 7px; background-color: #33b5e5; color: #ffffff; box-shadow: 0 1px 3px rgba(0,0,0,0.12), 0 1px 2px rgba(0,0,0,0.24);}.menu li:hover { background-color: #0099cc;}.aside { background-color: #33b5e5; padding: 15px; color: #ffffff; text-align: center; font-size: 14px; box-shadow: 0 1px 3px rgba(0,0,0,0.12), 0 1px 2px rgba(0,0,0,0.24);}.pers { width: 10%; height: auto;}.gbi {width: 80%; height: auto;}.footer { background-color: #0099cc; color: #ffffff; text-align: center; font-size: 12px; padding: 15px;}/* For desktop: */.col-1 {width: 8.33%;}.col-2 {width: 16.66%;}.col-3 {width: 25%;}.col-4 {width: 33.33%;}.col-5 {width: 41.66%;}.col-6 {width: 50%;}.col-7 {width: 58.33%;}.col-8 {width: 66.66%;}.col-9 {width: 75%;}.col-10 {width: 83.33%;}.col-11 {width: 91.66%;}.col-12 {width: 100%;}@media only screen and (max-width: 768px) { /* For mobile phones: */ [class*=col-] {  width: 100%; }}','vote')");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping all three tables discards every stored row, including rows added by insertRow.
        // onCreate then rebuilds the tables with only the Nutrition seed rows.
        db.execSQL("drop table if exists Nutrition");
        db.execSQL("drop table if exists styles");
        db.execSQL("drop table if exists Cdetail");
        this.onCreate(db);
    }
    /**
     * Fills only the four reminder columns and leaves Car, dname, detail and lang NULL. A NULL
     * never equals a bound value, so getAll_arr never returns these rows.
     */
    public void insertRow(String title, String text,int hour,int minute) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("title",title);
        cv.put("text",text);
        cv.put("hour",hour);
        cv.put("minute",minute);
        db.insert("Cdetail",null,cv);

    }
    public void deleteRow(int id) {

        SQLiteDatabase db = getWritableDatabase();
        // The id is an int, so the concatenated SQL holds only a number. An id with no row deletes
        // nothing.
        db.execSQL("delete from Cdetail where id = "+id);
    }
    /**
     * Empties Cdetail, then reseeds it with two default rows. Each insert names the five columns
     * that it fills.
     */
    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        // This also removes rows added by insertRow. AUTOINCREMENT keeps counting, so the reseeded
        // rows get new ids rather than reusing old ones.
        db.execSQL("delete from Cdetail ; ");
        // insert initial values
        db.execSQL("INSERT INTO Cdetail (id,Car,dname,detail,lang) values (null,'Clio','AM\u00c9NAGEMENTS HABITACLE','Vide-poches de portes avant 1 .<br/>"+
                "Ils peuvent recevoir une bouteille de 1.5 litre. <br/> <br/> <img src=r1.jpg/>','francais');");

        // The two seed rows differ in dname ('HABITACLE' versus 'HABITACLES'), so a getAll_arr
        // lookup by dname returns at most one of them.
        db.execSQL("INSERT INTO Cdetail (id,Car,dname,detail,lang) values (null,'Clio','AM\u00c9NAGEMENTS HABITACLES','Rangement pare-soleil 2 .<br/>"+
                " Elle peut accueillir des tickets d\u2019autoroute, des cartes\u2026 <br/> <br/> <img src=r2.jpg/>','francais');");

    }

    /**
     * Returns one formatted string per Cdetail row, in query order. For example, id 3, hour 7,
     * minute 30 and title "Run" give "ID :  3  hour : 7 Minute :   30   Run". The seed rows from
     * deleteAll have NULL hour, minute and title, which the concatenation renders as "null".
     */
    public ArrayList getAll() {
        ArrayList AL = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cr = db.rawQuery("select * from Cdetail", null);

        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop never
        // runs and the list comes back empty.
        try {cr.moveToFirst();
            while (!cr.isAfterLast())
            {
                AL.add("ID :  " + cr.getString(cr.getColumnIndex("id")) + "  hour : "+cr.getString(cr.getColumnIndex("hour")) + " Minute :   "+ cr.getString(cr.getColumnIndex("minute")) + "   "+cr.getString(cr.getColumnIndex("title")));
                cr.moveToNext();

            }}
        catch (Exception e) {e.printStackTrace();}
        finally {
            cr.close();
            db.close();
        }
        return AL;
    }

    public String[][] getAll_arr(String car,String DetailName) {

        // There is room for ten rows, and each match fills only slot 0 (dname) and slot 1
        // (detail), leaving every other slot null. An eleventh match throws an index error that
        // the catch absorbs, so the first ten rows are still returned.
        String[][] details = new String[10][10];

        SQLiteDatabase db = getReadableDatabase();
        // For example, car "Clio" with DetailName "AMÉNAGEMENTS HABITACLE" matches only the first
        // seed row from deleteAll. details[0] then holds that name and its HTML, and details[1] to
        // details[9] stay null.
        Cursor cr = db.rawQuery("select * from Cdetail where Car = ? and dname = ? ;", new String[]{String.valueOf(car), String.valueOf(DetailName)});
        int incr;
        try {cr.moveToFirst();incr=0;
            while (!cr.isAfterLast())
            {
                details[incr][0] = String.valueOf(cr.getString(cr.getColumnIndex("dname")));
                details[incr][1] = cr.getString(cr.getColumnIndex("detail"));

                cr.moveToNext();
                incr++;
            }}
        catch (Exception e) {e.printStackTrace();}
        finally {
            cr.close();
            db.close();
        }
        return details;
    }

    public String getnutri_desc(String nutr,String Language) {
        String descrip ="";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cr = db.rawQuery("select descrip from Nutrition where nutritype = ? and lang = ?;", new String[]{String.valueOf(nutr), String.valueOf(Language)});
        try {cr.moveToFirst();
            // Only the first matching row is read. With no match, getString on the unpositioned
            // cursor throws, the catch prints the error and "" is returned. A NULL descrip becomes
            // the text "null" through String.valueOf.
            descrip= String.valueOf(cr.getString(cr.getColumnIndex("descrip")));}
        catch (Exception e) {e.printStackTrace();}
        finally {
            cr.close();
            db.close();
        }
        return descrip;

    }
    public String getcss(String activ) {
        String descrip ="";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cr = db.rawQuery("select style from styles where activity = ?;", new String[]{String.valueOf(activ)});
        // Follows the same pattern as getnutri_desc: it returns the style of the first row whose
        // activity matches, or "" when no row matches, as before init has run.
        try {cr.moveToFirst();
            descrip= String.valueOf(cr.getString(cr.getColumnIndex("style")));}
        catch (Exception e) {e.printStackTrace();}
        finally {
            cr.close();
            db.close();
        }
        return descrip;

    }
}
