/*
 * Shows the stored notification rules in a list and leads from it to adding, editing, deleting,
 * settings and donating. Row 0 is a heading row, so swipes and taps on it are ignored and rule
 * rows sit one position past their index in the adapter. Every path shares the RuleAdapter:
 * swipe-dismiss deletes through it, and resume, activity results and dismissals all call update()
 * to reload rules from storage. On each resume the activity checks whether the app is listed among
 * the enabled notification listeners and, if not, asks the user to open the listener settings. On
 * API 21 it shows a blocking dialog instead, whose only button finishes the activity.
 */
package org.brilero.notico.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android.swipedismiss.SwipeDismissListViewTouchListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.brilero.notico.R;
import org.brilero.notico.adapter.RuleAdapter;
import org.brilero.notico.settings.SettingsActivity_;
import org.brilero.piggybank.PiggyBank;
import org.brilero.piggybank.PiggyBankActionBarActivity;

@EActivity(R.layout.activity_main)
@OptionsMenu(R.menu.main)
public class MainActivity extends PiggyBankActionBarActivity {

    private static final String TAG = MainActivity.class.getCanonicalName();
    private static final String SKU = "notico_donation";

    @ViewById
    TextView hint;

    @ViewById
    ListView list;

    @Bean
    RuleAdapter adapter;

    @ViewById
    FloatingActionButton actionAdd;

    @SystemService
    NotificationManager notificationManager;

    /**
     * Built once and cached, so repeated resumes without listener access show the same dialog
     * instead of stacking new ones.
     */
    private AlertDialog notificationAccessDialog;

    /**
     * Created lazily in getPiggyBank and reused after that.
     */
    private PiggyBank piggyBank;

    @AfterViews
    void init() {
        getSupportActionBar().setElevation(0);

        // Loads the current rules and notifies observers before the list is attached.
        adapter.update();
        list.setAdapter(adapter);
        // RuleAdapter.isEmpty reports true when there are no rules, even though getCount is 1 for
        // the heading, so the hint replaces the list whenever no rules are stored.
        list.setEmptyView(hint);

        list.setOnTouchListener(new SwipeDismissListViewTouchListener(list, new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                // The heading row can never be swiped away.
                if(position == 0) {
                    return false;
                }
                return true;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                // Each remove deletes from storage through getItem, which reads the adapter's
                // cached list. That list does not change until update() runs, so every position
                // still maps to the right rule whatever the order.
                for (int position : reverseSortedPositions) {
                    adapter.remove(position);
                }
                // Reloads the cache from storage once, after all deletions, so the dismissed rows
                // disappear.
                adapter.update();
            }
        }));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position 0 is the heading item
                if (position != 0) {
                    // Passes the tapped rule's id so NewRuleActivity loads that rule for editing.
                    // getItem maps list position p to cached rule p-1.
                    NewRuleActivity_.intent(MainActivity.this).id(adapter.getItem(position).id).start();
                }
            }
        });
    }

    @Click
    void actionAddClicked() {
        // Passes no id extra, so NewRuleActivity keeps its default of -1 and falls back to a fresh
        // rule when the load returns null.
        NewRuleActivity_.intent(this).start();
    }

    @OptionsItem
    void settings() {
        SettingsActivity_.intent(this).start();
    }

    @OptionsItem
    void donate() {
        // The callbacks only report the outcome: a thank-you toast on success, and a toast plus an
        // error log entry on failure.
        getPiggyBank().donate(new PiggyBank.DonateCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(MainActivity.this, R.string.donationThanks, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(MainActivity.this, R.string.donationFailed, Toast.LENGTH_LONG).show();
                Log.e(TAG, "Failed to donate: " + error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only on exactly API 21 does the blocking dialog replace the access check and the list
        // reload.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            displayIncompatibilityDialog();
        } else {
            // This secure setting holds the enabled listener components as one string. It is null
            // when none are enabled, and in that case the dialog is shown too.
            String notificationListenerString = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            // A plain substring test on the package name decides whether access is granted.
            if (notificationListenerString == null || !notificationListenerString.contains(getApplicationContext().getPackageName())) {
                showNotificationAccessDialog();
            }
            // Reloading on every resume makes rules saved or edited in NewRuleActivity appear when
            // the user returns.
            adapter.update();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returned result, whichever request it answers.
        adapter.update();
    }

    @Override
    protected PiggyBank getPiggyBank() {
        if (piggyBank == null) {
            piggyBank = new PiggyBank.Builder(this)
                    .setSKU(SKU)
                    .setConsumePurchase(true)
                    .setTitle(R.string.donationTitle)
                    .setMessage(R.string.donationText)
                    .showPrice(true)
                    .build();
        }
        return piggyBank;
    }

    private void displayIncompatibilityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lollipop_dialog_title);
        builder.setMessage(R.string.lollipop_dialog_message);
        // The dialog cannot be cancelled, so the back key or an outside tap cannot dismiss it. The
        // exit button, which finishes the activity, is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.lollipop_dialog_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        builder.show();
    }

    private void showNotificationAccessDialog() {
        if (notificationAccessDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialogTitle);
            builder.setMessage(R.string.dialogMessage);
            builder.setPositiveButton(R.string.dialogOKText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system screen for notification listener access through its action
                    // string.
                    startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }
            });
            notificationAccessDialog = builder.create();
        }
        notificationAccessDialog.show();
    }
}
