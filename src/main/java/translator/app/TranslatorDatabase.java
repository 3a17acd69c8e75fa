/*
 * Stores translation pairs with their language tags and a favourite flag in the SQLite table
 * "translator" of database MY_DATABASE, version 2. Callers must first call openWritable or
 * openReadable, which builds a fresh helper and sets the database field that the insert, delete
 * and update methods use. The inner helper creates the table on first open, and its upgrade hook
 * does nothing.
 */
package translator.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TranslatorDatabase{



    public Context context;
    public SQLiteDatabase database;
    public TranslatorOpenHelper openHelper;
    public TranslatorDatabase(Context context){
        this.context = context;
    }

    public long insertEntry(String strlang1, String strlang2,String tag1,String tag2, String fav){

        Log.d("data",strlang1+"..."+strlang2+"....."+tag1+"......"+"......"+tag2);
        ContentValues cv = new ContentValues();

        cv.put("strlang1", strlang1);
        cv.put("strlang2", strlang2);
        cv.put("taglang1", tag1);
        cv.put("taglang2", tag2);
        cv.put("fav", fav);
        // The UNIQUE pair (strlang1, strlang2) means a repeated text pair replaces its old row,
        // and the new row gets a new _id; returns the row id, or -1 on error.
        return database.insertWithOnConflict("translator", null, cv, SQLiteDatabase.CONFLICT_REPLACE);

    }

    public void deleteEntry(int id){
        database.delete("translator", "_id="+id, null);
    }

    public TranslatorDatabase openWritable() {
        openHelper = new TranslatorOpenHelper(context, "MY_DATABASE",null, 2);
        database = openHelper.getWritableDatabase();
        return this;
    }
public void updateFavorite(String strlang1, String strlang2,String tag1,String tag2, String fav) {
    // Array order must match the placeholders: fav first, then the four columns to match; SQLite
    // column names ignore case, so strLang2 matches strlang2.
    String[] args = new String[] { fav, strlang1, strlang2,tag1,tag2 };
    Log.d("fav",fav+"..."+strlang1+"....."+strlang2+"..........."+tag1+"......"+"......"+tag2);
    database.execSQL("update translator set fav = ? where strlang1 = ? and strLang2 = ? and taglang1 = ? and taglang2 = ?", args);
}

    public TranslatorDatabase openReadable() {

        openHelper = new TranslatorOpenHelper(context, "MY_DATABASE",null, 2);
        database = openHelper.getReadableDatabase();
        return this;
    }


    public class TranslatorOpenHelper extends SQLiteOpenHelper {


        public TranslatorOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, null, version);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Only the two texts are unique together; tags and fav may repeat.
            db.execSQL("create table translator (_id integer primary key autoincrement, strlang1 text not null , strlang2 text not null , " +
                    "taglang1 text not null, taglang2 text not null, fav text not null,UNIQUE ( strlang1, strlang2));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {

        }
    }

}
