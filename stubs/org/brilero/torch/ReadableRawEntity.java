/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch;

import android.database.Cursor;

/**
 * The current row of a query, read by column name.
 */
public class ReadableRawEntity {

    private final Cursor cursor;

    ReadableRawEntity(Cursor cursor) {
        this.cursor = cursor;
    }

    public Long getLong(String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    public Integer getInteger(String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    public String getString(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
