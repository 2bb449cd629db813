/*
 * Robolectric tests of the notification listener, bound the way the manifest declares it. posted
 * builds another app's notification with a given title and text. awaitNotification polls the
 * shadow notification manager every 100 ms, up to 50 times (about 5 seconds), for the notification
 * whose id is the rule's id, because the service posts it after onNotificationPosted returns. The
 * tests check which notifications match a rule, what the rule's notification holds, that removing
 * the source cancels it, and that the vibration setting reaches it.
 */
package org.brilero.notico;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import org.brilero.notico.activity.MainActivity_;
import org.brilero.notico.model.NotificationRule;
import org.brilero.notico.service.NotificationService_;
import org.brilero.notico.settings.SettingsActivity_;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the notification manager, which records what the app posts and cancels.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    private StatusBarNotification posted(String title, String text) {
        Notification notification = new Notification.Builder(context)
                .setTicker("ticker").setContentTitle(title).setContentText(text).build();
        // Package "chat" and id 7 make it another app's notification; its ticker is plain text.
        return new StatusBarNotification("chat", "chat", 7, null, 0, 0, 0, notification, Process.myUserHandle(), 0);
    }

    /**
     * The service as Android binds it: the listener that the manifest declares.
     */
    private NotificationService_ bindService() {
        Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        // The first service in this package that answers the listener action; the asserts pin its
        // class and the bind permission Android requires of listeners.
        ServiceInfo listener = context.getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo;
        assertEquals(NotificationService_.class.getName(), listener.name);
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", listener.permission);
        return Robolectric.setupService(NotificationService_.class);
    }

    private Notification awaitNotification(NotificationRule rule) throws InterruptedException {
        // The loop stops as soon as the notification appears; a null after it means none came
        // within the wait.
        for (int i = 0; i < 50 && notifications.getNotification(rule.id.intValue()) == null; i++) {
            Thread.sleep(100);
        }
        return notifications.getNotification(rule.id.intValue());
    }

    @Test
    public void matchingNotificationPostsRuleNotificationLaterAndItsRemovalCancelsIt() throws Exception {
        NotificationRule rule = TestRules.store("Mail", 0xFF1E88E5);
        NotificationRule other = TestRules.store("matching", 0xFFFFEB3B);
        NotificationService_ service = bindService();
        // Neither the title nor the text contains Mail or matching, so this one matches no rule.
        service.onNotificationPosted(posted("Hello", "from Bob"));
        StatusBarNotification mail = posted("New MAIL", "from Bob");
        // "New MAIL" matches the pattern Mail even though the case differs, and the styled ticker
        // does not stop the match.
        mail.getNotification().tickerText = new SpannableString("styled ticker");
        service.onNotificationPosted(mail);
        // Nothing is posted during onNotificationPosted; the rule's notification comes later.
        assertEquals(0, notifications.size());

        Notification posted = awaitNotification(rule);
        // The title is notificationTitle filled with the pattern, colour and LED take the rule's
        // colour, and vibration is off by default.
        assertEquals(context.getString(R.string.notificationTitle, "Mail"), posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0xFF1E88E5, posted.color);
        assertEquals(0xFF1E88E5, posted.ledARGB);
        assertEquals(0, posted.defaults & Notification.DEFAULT_VIBRATE);
        // The extra wait shows that the first notification, which matched nothing, never led to a
        // second one.
        Thread.sleep(300);
        assertEquals(1, notifications.size());
        // Only the rule that matched gets a last-match time.
        assertNotEquals(0, TestRules.stored().get(0).time);
        assertEquals(0, TestRules.stored().get(1).time);

        // Removing the source cancels the rule's notification at once, with no wait.
        service.onNotificationRemoved(mail);
        assertEquals(0, notifications.size());

        // Its own notifications, whose titles hold the patterns, match nothing, posted or removed.
        StatusBarNotification own = new StatusBarNotification(context.getPackageName(), context.getPackageName(),
                rule.id.intValue(), null, 0, 0, 0, posted, Process.myUserHandle(), 0);
        service.onNotificationPosted(own);
        Thread.sleep(300);
        assertEquals(0, notifications.size());
        // "Matching" still matches the rule "matching" regardless of case, which shows the service
        // keeps working after its own notification.
        service.onNotificationPosted(posted("Matching", "from Bob"));
        assertNotNull(awaitNotification(other));
        // The count stays at 1, so the notification of other survives.
        service.onNotificationRemoved(own);
        assertEquals(1, notifications.size());
    }

    @Test
    public void vibrationSwitchedOnInSettingsMakesPostedNotificationVibrate() throws Exception {
        // Settings is reached the user's way: the menu item starts SettingsActivity_, and the
        // intent it started is used to build that screen.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The switch starts off, as the other test sees no vibration, so one click turns it on and
        // stores that.
        Robolectric.buildActivity(SettingsActivity_.class, settings).setup().get().findViewById(R.id.vibration).performClick();

        NotificationRule rule = TestRules.store("mail", 0xFF1E88E5);
        bindService().onNotificationPosted(posted("New mail", "from Bob"));
        // The DEFAULT_VIBRATE bit is now set on the rule's notification.
        assertEquals(Notification.DEFAULT_VIBRATE, awaitNotification(rule).defaults & Notification.DEFAULT_VIBRATE);
    }
}
