/*
 * Subclass of SettingsActivity that creates the preferences holder before super.onCreate. On each
 * setContentView it then finds the vibration switch, routes its changes to vibration(boolean) and
 * calls init. The listener is attached before init, so init's setChecked can call vibration with
 * the stored value. IntentBuilder_ lets callers start the screen, for a result when the context is
 * an Activity.
 */
package org.brilero.notico.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.brilero.notico.R;
import org.brilero.notico.util.NoticoPreferences_;

public final class SettingsActivity_
    extends SettingsActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    private void init_(Bundle savedInstanceState) {
        // A new preferences holder is made on every creation, with this activity as its context.
        preferences = new NoticoPreferences_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    private void onViewChanged_() {
        vibration = ((CompoundButton) findViewById(R.id.vibration));
        if (vibration != null) {
            vibration.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SettingsActivity_.this.vibration(isChecked);
                }

            });
        }
        init();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SettingsActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can start another for a result; any other context falls back to
            // startActivity and drops requestCode.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
