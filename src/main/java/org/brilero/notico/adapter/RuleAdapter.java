/*
 * Backs the main list with a heading row at position 0, followed by one row per stored
 * NotificationRule, so each list position is a rule index plus one. Rules are cached in a list
 * that is filled at injection and refilled by update(), which also notifies the list. remove()
 * deletes from storage only and leaves the cache unchanged until the next update().
 */
package org.brilero.notico.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.brilero.notico.model.NotificationRule;
import org.brilero.notico.view.HeadingItem;
import org.brilero.notico.view.HeadingItem_;
import org.brilero.notico.view.RuleItem;
import org.brilero.notico.view.RuleItem_;
import org.brilero.torch.TorchService;

@EBean
public class RuleAdapter extends BaseAdapter {

    @RootContext
    protected Context context;

    private final List<NotificationRule> rules = new ArrayList<>();

    @AfterInject
    void init() {
        rules.addAll(TorchService.torch().load().type(NotificationRule.class).list());
    }

    @Override
    public int getCount() {
        // One extra row for the heading, so 3 rules give a count of 4.
        return rules.size() + 1;
    }

    @Override
    public NotificationRule getItem(int position) {
        // Position 0 would ask for index -1 and throw, so callers must skip the heading row.
        return rules.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout;
        if (position > 0) {
            RuleItem item;
            // Both row types arrive through the same convertView, so a recycled view is reused
            // only when it is the matching type.
            if(convertView == null || !(convertView instanceof RuleItem)) {
                item = RuleItem_.build(context);
            } else {
                item = (RuleItem)convertView;
            }
            layout = item;
            item.bind(getItem(position));
        } else {
            HeadingItem headingItem;
            if(convertView == null || !(convertView instanceof HeadingItem)) {
                headingItem = HeadingItem_.build(context);
            } else {
                headingItem = (HeadingItem)convertView;
            }
            layout = headingItem;
        }
        return layout;
    }

    public void update() {
        rules.clear();
        rules.addAll(TorchService.torch().load().type(NotificationRule.class).list());
        notifyDataSetChanged();
    }

    public void remove(int position) {
        TorchService.torch().delete().entity(getItem(position));
    }

    @Override
    public boolean isEmpty() {
        // Ignores the heading row, so this reports empty with no rules even though getCount
        // returns 1.
        return rules.size() == 0;
    }
}
