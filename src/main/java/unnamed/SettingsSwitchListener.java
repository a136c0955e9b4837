/*
 * Saves a settings switch in HomeActivity to SharedPreferences: switchId 0 writes pref_vibration,
 * 1 writes pref_sound, 2 writes pref_personalized_ads and 3 writes pref_tracking, each with the
 * switch's new checked state. Every branch follows the same steps. It gets the PrefsHelper from
 * the activity's application, logs the key and value through LogHub, and then writes the boolean
 * with apply.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.ads.PrefsHelper;
import app.log.LogHub;

import com.mikhaellopez.presentation.scenes.home.HomeActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;
    public final Object activity;

    public SettingsSwitchListener(int switchId, Object activity) {
        this.switchId = switchId;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.switchId;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any other switchId throws a NullPointerException before anything is
                        // logged or saved.
                        throw null;
                    } else {
                        HomeActivity homeActivity = (HomeActivity) this.activity;
                        PrefsHelper prefsHelper = homeActivity.getAndroidApplication().getPrefsHelper();
                        // Throws if the application has no PrefsHelper, so in that case nothing is
                        // logged or stored.
                        Objects.requireNonNull(prefsHelper);
                        // The log line is written before the save, so it appears even if the steps
                        // after it throw.
                        LogHub.info("SharedPref: setTracking -> pref_tracking / " + isChecked);
                        SharedPreferences sharedPreferences = prefsHelper.prefs;
                        // Throws if the helper's prefs field is null, after the log line was
                        // already written.
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, without reporting a failure.
                        sharedPreferences.edit().putBoolean("pref_tracking", isChecked).apply();
                        return;
                    }
                } else {
                    HomeActivity homeActivity2 = (HomeActivity) this.activity;
                    PrefsHelper prefsHelper2 = homeActivity2.getAndroidApplication().getPrefsHelper();
                    Objects.requireNonNull(prefsHelper2);
                    LogHub.info("SharedPref: setPersonalizedAds -> pref_personalized_ads / " + isChecked);
                    SharedPreferences sharedPreferences2 = prefsHelper2.prefs;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "sharedPreferences");
                    sharedPreferences2.edit().putBoolean("pref_personalized_ads", isChecked).apply();
                    return;
                }
            } else {
                // For example, turning the sound switch off on a listener built with switchId 1
                // stores false under pref_sound.
                HomeActivity homeActivity3 = (HomeActivity) this.activity;
                PrefsHelper prefsHelper3 = homeActivity3.getAndroidApplication().getPrefsHelper();
                Objects.requireNonNull(prefsHelper3);
                LogHub.info("SharedPref: setSound -> pref_sound / " + isChecked);
                SharedPreferences sharedPreferences3 = prefsHelper3.prefs;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "sharedPreferences");
                sharedPreferences3.edit().putBoolean("pref_sound", isChecked).apply();
                return;
            }
        } else {
            HomeActivity homeActivity4 = (HomeActivity) this.activity;
            PrefsHelper prefsHelper4 = homeActivity4.getAndroidApplication().getPrefsHelper();
            Objects.requireNonNull(prefsHelper4);
            LogHub.info("SharedPref: setVibration -> pref_vibration / " + isChecked);
            SharedPreferences sharedPreferences4 = prefsHelper4.prefs;
            Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "sharedPreferences");
            // Here as in the other branches, only the key changes; the value is exactly the
            // isChecked passed in.
            sharedPreferences4.edit().putBoolean("pref_vibration", isChecked).apply();
        }
    }
}
