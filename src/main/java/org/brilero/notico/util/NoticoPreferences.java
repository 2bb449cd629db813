/*
 * Declares the app's stored settings and their defaults, which NoticoPreferences_ implements. The
 * LED times are in milliseconds, and vibration defaults to false.
 */
package org.brilero.notico.util;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface NoticoPreferences {

    boolean vibration();

    @DefaultInt(100) // ms
    int LEDOnTime();

    @DefaultInt(100) // ms
    int LEDOffTime();

    @DefaultBoolean(true)
    boolean firstRun();

}
