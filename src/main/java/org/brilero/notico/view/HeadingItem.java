package org.brilero.notico.view;

import android.content.Context;
import android.widget.LinearLayout;

import org.androidannotations.annotations.EViewGroup;
import org.brilero.notico.R;

/**
 * The list's first row, which tells what the rules below do.
 */
@EViewGroup(R.layout.item_heading)
public class HeadingItem extends LinearLayout {

    public HeadingItem(Context context) {
        super(context);
    }
}
