/* Stand-in for the colour picker library (unserved; see README). */
package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * A table of colour swatches, a given number to a row.
 */
public class ColorPickerPalette extends TableLayout {

    private int swatchSize;
    private int columns;
    private ColorPickerSwatch.OnColorSelectedListener listener;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int size, int columns, ColorPickerSwatch.OnColorSelectedListener listener) {
        this.columns = columns;
        this.listener = listener;
        swatchSize = (int) (getResources().getDisplayMetrics().density * (size == ColorPickerDialog.SIZE_SMALL ? 48 : 64));
    }

    public void drawPalette(int[] colors, int selectedColor) {
        removeAllViews();
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            TableRow.LayoutParams params = new TableRow.LayoutParams(swatchSize, swatchSize);
            params.setMargins(swatchSize / 8, swatchSize / 8, swatchSize / 8, swatchSize / 8);
            // This stub fills every row left to right, unlike the library's palette, which adds
            // the swatches of odd rows in reverse order.
            row.addView(new ColorPickerSwatch(getContext(), colors[i], colors[i] == selectedColor, listener), params);
        }
    }
}
