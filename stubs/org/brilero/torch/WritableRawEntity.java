/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch;

import android.content.ContentValues;

/**
 * The column values of one row, as they are to be written.
 */
public class WritableRawEntity {

    final ContentValues values = new ContentValues();

    public void put(String column, Long value) {
        values.put(column, value);
    }

    public void put(String column, Integer value) {
        values.put(column, value);
    }

    public void put(String column, String value) {
        values.put(column, value);
    }
}
