/*
 * Reads and writes settings in the private SharedPreferences file named PREFS, logging each value
 * read or written through LogHub. Getters return the stored value, or a default when the key is
 * absent.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.LogHub;

/**
 * Helper class for handling data persistence.
 */
public final class PrefsHelper {

    public final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    /**
     * An absent key yields 0, so a counter that was never stored starts at zero.
     */
    public final int getCptShowInterstitial() {
        int cptShowInterstitial = prefs.getInt("pref_cpt_show_interstitial", 0);
        LogHub.info("SharedPref: getCptShowInterstitial -> " + cptShowInterstitial);
        return cptShowInterstitial;
    }

    /**
     * Absent boolean keys default to true here and in the sound, tracking and vibration getters,
     * so a fresh install reports all four as on.
     */
    public final boolean getPersonalizedAds() {
        boolean personalizedAds = prefs.getBoolean("pref_personalized_ads", true);
        LogHub.info("SharedPref: getPersonalizedAds -> " + personalizedAds);
        return personalizedAds;
    }

    public final boolean getSound() {
        boolean sound = prefs.getBoolean("pref_sound", true);
        LogHub.info("SharedPref: getSound -> " + sound);
        return sound;
    }

    public final boolean getTracking() {
        boolean tracking = prefs.getBoolean("pref_tracking", true);
        LogHub.info("SharedPref: getTracking -> " + tracking);
        return tracking;
    }

    public final boolean getVibration() {
        boolean vibration = prefs.getBoolean("pref_vibration", true);
        LogHub.info("SharedPref: getVibration -> " + vibration);
        return vibration;
    }

    public final void setRemoveAds(boolean removeAds) {
        // Only true is ever written. Passing false leaves the stored flag untouched, so this
        // method cannot clear it.
        if (removeAds) {
            LogHub.info("SharedPref: setRemoveAds -> pref_remove_ads / " + removeAds);
            prefs.edit().putBoolean("pref_remove_ads", removeAds).apply();
        }
    }
}
