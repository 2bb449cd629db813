package org.brilero.notico.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.brilero.notico.R;
import org.brilero.notico.model.NotificationRule;

/**
 * One rule's row: its colour, its pattern and when it last matched.
 */
@EViewGroup(R.layout.item_rule)
public class RuleItem extends LinearLayout {

    @ViewById
    View color;
    @ViewById
    TextView pattern;
    @ViewById
    TextView time;

    public RuleItem(Context context) {
        super(context);
    }

    public void bind(NotificationRule rule) {
        pattern.setText(rule.pattern);
        color.setBackgroundColor(rule.color);
        // time stays 0 until the rule first matches a notification.
        time.setText(rule.time == 0 ? "" : getContext().getString(R.string.lastMatch, DateUtils.getRelativeTimeSpanString(rule.time)));
    }
}
