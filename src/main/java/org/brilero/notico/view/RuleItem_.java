/*
 * Builds rule rows in code. build makes the view and calls onFinishInflate, which on its first
 * call inflates item_rule into it and then looks up color, pattern and time, so bind can use them.
 * The alreadyInflated_ flag keeps later calls from inflating the layout twice.
 */
package org.brilero.notico.view;

import android.content.Context;
import android.widget.TextView;

public final class RuleItem_
    extends RuleItem
{

    private boolean alreadyInflated_ = false;

    public RuleItem_(Context context) {
        super(context);
    }

    public static RuleItem build(Context context) {
        RuleItem_ instance = new RuleItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), org.brilero.notico.R.layout.item_rule, this);
            // The fields are looked up only here, so a RuleItem_ made with the constructor alone
            // has them null until onFinishInflate runs.
            onViewChanged_();
        }
        super.onFinishInflate();
    }

    private void onViewChanged_() {
        color = findViewById(org.brilero.notico.R.id.color);
        pattern = ((TextView) findViewById(org.brilero.notico.R.id.pattern));
        time = ((TextView) findViewById(org.brilero.notico.R.id.time));
    }

}
