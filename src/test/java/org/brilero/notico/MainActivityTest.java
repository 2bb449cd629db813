/*
 * Robolectric tests of the main screen, each started the way the launcher would start it. launch
 * sets whether the app is an enabled notification listener, checks that the manifest's launch
 * intent names MainActivity_, and runs the activity up to resumed. clickLatestDialog presses the
 * positive button of the newest dialog and idles the main looper so that the work it posts runs.
 * The tests cover the rule list and its hint, the access dialog shown on resume, the dialog shown
 * on SDK 21, and donating.
 */
package org.brilero.notico;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.brilero.notico.activity.MainActivity;
import org.brilero.notico.activity.MainActivity_;
import org.brilero.notico.view.HeadingItem;
import org.brilero.piggybank.PiggyBank;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Starts the launcher activity that the manifest names.
     */
    private ActivityController<MainActivity_> launch(boolean listenerEnabled) {
        // Writing this secure setting is how the tests grant or withdraw listener access, and null
        // clears it.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                listenerEnabled ? context.getPackageName() + "/.service.NotificationService_" : null);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity_.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so a dialog shown on resume
        // is already up when this returns.
        return Robolectric.buildActivity(MainActivity_.class, launcher).setup();
    }

    private static AlertDialog clickLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's posted work, such as starting an activity or finishing, happen
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void startListsHeadingThenStoredRulesOrHint() {
        // With no stored rules the hint is visible.
        View hint = launch(true).get().findViewById(R.id.hint);
        assertEquals(View.VISIBLE, hint.getVisibility());

        TestRules.store("mail", 0xFF1E88E5);
        TestRules.store("chat", 0xFFFFEB3B);
        MainActivity_ activity = launch(true).get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        // Two stored rules plus the heading make 3; the heading takes position 0, so chat, the
        // second rule stored, is at 2.
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getView(0, null, null) instanceof HeadingItem);
        assertEquals("chat", ((TextView) adapter.getView(2, null, null).findViewById(R.id.pattern)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.hint).getVisibility());
        // Access was granted, so no dialog came up.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachResumeAsksForNotificationAccessUntilGranted() {
        ActivityController<MainActivity_> controller = launch(false);
        // Without access a dialog is up right after launch, and its positive button opens the
        // system's notification listener settings.
        AlertDialog dialog = clickLatestDialog();
        assertEquals(context.getString(R.string.dialogTitle), shadowOf(dialog).getTitle().toString());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(controller.get()).getNextStartedActivity().getAction());

        // While access is still missing, the resume leaves this dialog showing.
        controller.pause().resume();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        // This value holds only the package name, yet it is enough for the next resume to leave
        // the dialog closed.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", context.getPackageName());
        controller.pause().resume();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onLollipopOnlyTheIncompatibilityDialogShowsAndItsButtonCloses() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 21 (Lollipop); the finally block puts the real value back so later
        // tests see the normal level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            MainActivity_ activity = launch(false).get();
            // Exactly one dialog is shown, even though listener access is off.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            AlertDialog dialog = clickLatestDialog();
            assertEquals(context.getString(R.string.lollipop_dialog_title), shadowOf(dialog).getTitle().toString());
            // Its button finishes the activity.
            assertTrue(activity.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void donateFailsUnpaidAndThanksOnlyWhenTheTestPays() {
        MainActivity_ activity = launch(true).get();
        // With the real piggyBank the donation fails: a failure toast, plus an error-level log
        // tagged with MainActivity's canonical name.
        shadowOf(activity).clickMenuItem(R.id.donate);
        assertEquals(context.getString(R.string.donationFailed), ShadowToast.getTextOfLatestToast());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag(MainActivity.class.getCanonicalName()).get(0).type);

        // Replacing the private piggyBank field with a subclass whose donate reports success at
        // once drives the thank-you path.
        ReflectionHelpers.setField(activity, "piggyBank", new PiggyBank(new PiggyBank.Builder(activity)) {
            @Override
            public void donate(DonateCallback callback) {
                callback.onSuccess();
            }
        });
        shadowOf(activity).clickMenuItem(R.id.donate);
        assertEquals(context.getString(R.string.donationThanks), ShadowToast.getTextOfLatestToast());
    }
}
