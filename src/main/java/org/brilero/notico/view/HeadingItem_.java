/*
 * Builds the list's heading row in code. build makes the view and calls onFinishInflate itself,
 * which inflates item_heading into it the first time only; the flag stops a second inflate if
 * onFinishInflate is called again.
 */
package org.brilero.notico.view;

import android.content.Context;

public final class HeadingItem_
    extends HeadingItem
{

    private boolean alreadyInflated_ = false;

    public HeadingItem_(Context context) {
        super(context);
    }

    public static HeadingItem build(Context context) {
        HeadingItem_ instance = new HeadingItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), org.brilero.notico.R.layout.item_heading, this);
        }
        super.onFinishInflate();
    }

}
