/* Stand-in for the colour picker library (unserved; see README). */
package com.android.colorpicker;

public class ColorPickerDialog {

    public static final int SIZE_SMALL = 2;
}
