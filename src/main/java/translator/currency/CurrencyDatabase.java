/*
 * Keeps one rate per country in the table "value" of the SQLite database CurrencyItem, converting
 * between that table and a country-to-rate map. saveRates inserts one row per entry, updateRates
 * rewrites the rate of rows whose country matches, and loadRates reads every row back into a map.
 * Each method opens the database itself and closes it before returning.
 */
package translator.currency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CurrencyDatabase extends SQLiteOpenHelper {

    public CurrencyDatabase(Context context) {
        super(context, "CurrencyItem", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table value(id integer primary key autoincrement," +
                "country text, rate double);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean saveRates(Map<String, Double> mp) {

        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused, and both keys are overwritten on each pass, so every insert
        // carries the current entry.
        ContentValues cv = new ContentValues();
        Iterator it = mp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            cv.put("country",(String) pair.getKey());
            cv.put("rate", (Double) pair.getValue());
            // Country has no unique constraint, so saving the same map twice doubles the rows.
            db.insert("value", null, cv);
        }
        db.close();
        return true;
    }

    public Map<String, Double> loadRates() {

        Map<String, Double> ratesMap = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.query("value", new String[]{"country","rate"}, null, null,
                null, null, null);
        while (data.moveToNext()) {
            // If a country appears in several rows, the last row read wins.
            ratesMap.put(data.getString(0), data.getDouble(1));
        }

        db.close();
        data.close();
        return ratesMap;
    }

    public void updateRates(Map<String, Double> mp) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        Iterator it = mp.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry pair = (Map.Entry) it.next();

            values.put("rate", (Double) pair.getValue());

            // A country with no row is skipped, since update only changes existing rows.
            db.update("value", values, "country=?", new String[]{(String) pair.getKey()});
        }

        db.close();
    }

}
