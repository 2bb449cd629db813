/*
 * Subclass of MainActivity that fills the base class's fields by hand. The notification manager
 * and a new RuleAdapter_ are set before super.onCreate runs. Each setContentView then looks up the
 * hint, list and add button, sends taps on the button to actionAddClicked and calls init, which
 * therefore finds every view and the adapter already set. Menu items go to the base class first,
 * and only settings and donate are handled here.
 */
package org.brilero.notico.activity;

import android.app.NotificationManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import org.brilero.notico.R;
import org.brilero.notico.adapter.RuleAdapter_;

public final class MainActivity_
    extends MainActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so both fields are set before any of the base class's
        // onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        notificationManager = ((NotificationManager) this.getSystemService(NOTIFICATION_SERVICE));
        adapter = RuleAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after each setContentView keeps the view fields on the current layout, and
        // init runs again every time.
        onViewChanged_();
    }

    private void onViewChanged_() {
        hint = ((TextView) findViewById(R.id.hint));
        list = ((ListView) findViewById(R.id.list));
        actionAdd = ((FloatingActionButton) findViewById(R.id.actionAdd));
        // A layout without actionAdd leaves the button unhooked instead of throwing.
        if (actionAdd != null) {
            actionAdd.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainActivity_.this.actionAddClicked();
                }

            });
        }
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class gets the first chance, and a true from it ends the lookup.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.settings) {
            settings();
            return true;
        }
        if (itemId_ == R.id.donate) {
            donate();
            return true;
        }
        // Any other item id is reported as not handled.
        return false;
    }

}
