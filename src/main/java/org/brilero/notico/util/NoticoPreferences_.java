/*
 * Reads and writes the settings in the private shared preferences file "NoticoPreferences". Each
 * getter returns a field bound to one key with its default. edit returns an editor whose fields
 * set the same keys, so the key strings must match between the two halves or writes will not be
 * seen by reads.
 */
package org.brilero.notico.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class NoticoPreferences_
    extends SharedPreferencesHelper
{

    public NoticoPreferences_(Context context) {
        // MODE_PRIVATE limits the file to this app's own user id.
        super(context.getSharedPreferences("NoticoPreferences", Context.MODE_PRIVATE));
    }

    public NoticoPreferencesEditor_ edit() {
        // Each call wraps the same SharedPreferences in a new editor, and its changes take effect
        // only once they are applied.
        return new NoticoPreferencesEditor_(getSharedPreferences());
    }

    public BooleanPrefField firstRun() {
        // Stays true until something stores false under firstRun.
        return booleanField("firstRun", true);
    }

    public BooleanPrefField vibration() {
        // The default is false, so NotificationService adds vibration only after the setting is
        // turned on.
        return booleanField("vibration", false);
    }

    public IntPrefField LEDOnTime() {
        // Both LED times default to 100 ms.
        return intField("LEDOnTime", 100);
    }

    public IntPrefField LEDOffTime() {
        return intField("LEDOffTime", 100);
    }

    public static final class NoticoPreferencesEditor_
        extends EditorHelper<NoticoPreferencesEditor_>
    {

        NoticoPreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public BooleanPrefEditorField<NoticoPreferencesEditor_> firstRun() {
            return booleanField("firstRun");
        }

        public BooleanPrefEditorField<NoticoPreferencesEditor_> vibration() {
            return booleanField("vibration");
        }

        public IntPrefEditorField<NoticoPreferencesEditor_> LEDOnTime() {
            return intField("LEDOnTime");
        }

        public IntPrefEditorField<NoticoPreferencesEditor_> LEDOffTime() {
            return intField("LEDOffTime");
        }

    }

}
