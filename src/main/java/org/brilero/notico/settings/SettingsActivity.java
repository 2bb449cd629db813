/*
 * Screen with a single switch for vibration. Once the views are bound, the switch is set from the
 * stored preference, and each change of the switch writes the new value back.
 */
package org.brilero.notico.settings;

import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.brilero.notico.R;
import org.brilero.notico.util.NoticoPreferences_;

/**
 * Switches the vibration of the notifications that NotificationService posts.
 */
@EActivity(R.layout.activity_settings)
public class SettingsActivity extends AppCompatActivity {

    @Pref
    NoticoPreferences_ preferences;

    @ViewById
    CompoundButton vibration;

    @AfterViews
    void init() {
        // setChecked fires the change listener when the state changes, which only writes the same
        // stored value back.
        vibration.setChecked(preferences.vibration().get());
    }

    @CheckedChange
    void vibration(boolean isChecked) {
        preferences.vibration().put(isChecked);
    }
}
