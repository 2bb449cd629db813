/*
 * Listens for notifications that other apps post and remove. Each one's ticker text, plus its text
 * and title on newer platforms, is flattened into one lowercase string and compared with every
 * stored rule's pattern. On a post, each matching rule gets its time set to now, is saved, and has
 * its alert posted through postNotification; the override in NotificationService_ runs that after
 * 200 ms on a background thread. On a removal, each matching rule's alert is cancelled by the same
 * rule id.
 */
package org.brilero.notico.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.brilero.notico.R;
import org.brilero.notico.model.NotificationRule;
import org.brilero.notico.util.NoticoPreferences_;
import org.brilero.torch.TorchService;

/**
 * For each stored rule whose pattern occurs in another app's notification's text, posts or
 * cancels a notification keyed by the rule id.
 */
@EService
public class NotificationService extends NotificationListenerService {

    @SystemService
    NotificationManager notificationManager;

    @Pref
    NoticoPreferences_ preferences;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Skipping this app's own notifications keeps its alerts from being matched against the
        // rules.
        if (getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        parseNotification(sbn.getNotification(), true);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        parseNotification(sbn.getNotification(), false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void parseNotification(Notification notification, boolean add) {
        String data = String.valueOf(notification.tickerText);
        // Extras are read only from KitKat on; before that, only the ticker text is matched. The
        // pieces are joined without separators, so a pattern can also match across the boundary
        // between ticker, text and title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle extras = notification.extras;
            data += extras.getCharSequence(Notification.EXTRA_TEXT);
            data += extras.getCharSequence(Notification.EXTRA_TITLE);
        }

        // Lowercasing both sides makes the match case-insensitive: pattern "Bob" matches a
        // notification whose text contains "bob: hi".
        data = data.toLowerCase();
        // Rules are reloaded from the store on every notification, so edits take effect without
        // restarting the service.
        List<NotificationRule> rules = TorchService.torch().load().type(NotificationRule.class).list();
        for (NotificationRule rule : rules) {
            if (add) {
                if (data.contains(rule.pattern.toLowerCase())) {
                    // The time is saved before posting. An empty pattern, which is the default,
                    // matches every notification.
                    rule.time = System.currentTimeMillis();
                    TorchService.torch().save().entity(rule);

                    postNotification(rule);
                }
            } else { //removed
                if (data.toLowerCase().contains(rule.pattern.toLowerCase())) {
                    // Cancels with the same id that postNotification uses for notify, cut down to
                    // an int by intValue.
                    notificationManager.cancel(rule.id.intValue());
                }
            }
        }

    }

    @Background(delay = 200)
    void postNotification(NotificationRule rule) {
        // Posting under the rule id replaces any alert that this rule already shows.
        notificationManager.notify(rule.id.intValue(), buildNotification(rule));
    }

    private Notification buildNotification(NotificationRule rule) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        // Clears the default sound, vibration and lights. Vibration is turned back on below only
        // when the preference is set.
        builder.setDefaults(0);
        builder.setContentTitle(String.format(getString(R.string.notificationTitle), rule.pattern));
        builder.setSmallIcon(R.drawable.ic_stat_small);
        builder.setColor(rule.color);
        // The LED blinks in the rule's color, 600 ms on and 400 ms off.
        builder.setLights(rule.color, 600, 400);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        if (preferences.vibration().get()) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        builder.setShowWhen(true);

        return builder.build();
    }

}
