package common.util.db.helpers;

import android.database.Cursor;

public class CursorHelper {

    /**
     * Reads the named column of the cursor's current row as a string.
     */
    public static String getColumnString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }
}
