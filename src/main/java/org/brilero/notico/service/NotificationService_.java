/*
 * Fills the injected fields of NotificationService and moves postNotification off the calling
 * thread. intent returns a builder for intents that start this service class.
 */
package org.brilero.notico.service;

import android.app.NotificationManager;
import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;
import org.brilero.notico.model.NotificationRule;
import org.brilero.notico.util.NoticoPreferences_;

public final class NotificationService_ extends NotificationService {

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    private void init_() {
        preferences = new NoticoPreferences_(this);
        notificationManager = (android.app.NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onCreate() {
        // The fields are set before super.onCreate, so preferences and notificationManager are
        // ready before any listener callback arrives.
        init_();
        super.onCreate();
    }
    
    @Override
    public void postNotification(final NotificationRule rule) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 200, "") {
                @Override
                public void execute() {
                    try {
                        NotificationService_.super.postNotification(rule);
                    } catch (Throwable exception) {
                        // Any failure goes to the default uncaught exception handler instead of
                        // being lost on the worker thread.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                    }
                }
            }
        );
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, NotificationService_.class);
        }

        
    }

}
