/*
 * Owns one helper per ad network and the current AdsMode, which AdModeSelector fills in; until
 * then the mode is UNKNOWN and loads only log. showInterstitial keeps a persisted show counter in
 * preferences. When forced, it runs the caller's action, resets the counter to 0 and asks
 * loadInterstitial for the next ad. loadInterstitial dispatches on adsMode to the matching helper
 * and throws if that helper was never assigned. For Google it skips the request while an ad is
 * already loaded or loading.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import app.log.LogHub;

import b.e.b.b.e.a.gk2;
import b.e.b.b.e.a.mi2;

import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.mopub.mobileads.MoPubInterstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Ad manager that handles different ad networks
public final class AdsManager {
    public final Context context;
    public final RemoteConfigManager firebaseRemoteConfigHelper;
    public final PrefsHelper sharedPreferencesHelper;
    /**
     * Written by AdModeSelector; selects which helper loadInterstitial uses.
     */
    public AdsMode adsMode;
    /**
     * Null until AdModeSelector picks that network; loadInterstitial throws
     * UninitializedPropertyAccessException if adsMode points at a helper that is still null.
     */
    public AdsInitializer googleAdsHelper;
    public FacebookAdsHelper facebookAdsHelper;
    public InterstitialHolder moPubAdsHelper;

    public enum AdsMode {
        GOOGLE,
        FACEBOOK,
        MOPUB,
        UNKNOWN
    }

    public AdsManager(Context context, RemoteConfigManager firebaseRemoteConfigHelper, PrefsHelper sharedPreferencesHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(firebaseRemoteConfigHelper, "firebaseRemoteConfigHelper");
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.context = context;
        this.firebaseRemoteConfigHelper = firebaseRemoteConfigHelper;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        // Starts as UNKNOWN, so loadInterstitial only logs until a mode is chosen.
        this.adsMode = AdsMode.UNKNOWN;
    }

    /**
     * Increments the show counter in preferences, runs the action when forced
     * and resets the counter afterwards.
     */
    public final void showInterstitial(boolean force, Function0<Unit> action) {
        // Example: a stored 0 becomes 1, which is written with apply and then read back as
        // showCounter.
        int incremented = sharedPreferencesHelper.getCptShowInterstitial() + 1;
        LogHub.info("SharedPref: incrementCptShowInterstitial -> pref_cpt_show_interstitial / " + incremented);
        SharedPreferences preferences = sharedPreferencesHelper.prefs;
        preferences.edit().putInt("pref_cpt_show_interstitial", incremented).apply();
        int showCounter = sharedPreferencesHelper.getCptShowInterstitial();
        LogHub.info("Ads: showInterstitialAdsCpt -> " + showCounter);

        // This method only ever stores an increment or 0, so showCounter is at least 1 here unless
        // other code stored a negative value. In that normal case force alone picks the branch.
        if (showCounter >= 1 && force) {
            action.invoke();
            LogHub.info("SharedPref: releaseCptShowInterstitial -> pref_cpt_show_interstitial / 0");
            SharedPreferences releasePreferences = sharedPreferencesHelper.prefs;
            // The reset runs only after the action returns, so an exception thrown by the action
            // leaves the counter unreset and skips the reload.
            releasePreferences.edit().putInt("pref_cpt_show_interstitial", 0).apply();
            loadInterstitial();

        } else if (showCounter >= 1) {
            LogHub.info("Ads: Ad wasn't loaded");
            loadInterstitial();
        }
    }

    /**
     * Loads interstitial based on current ads mode.
     */
    public final void loadInterstitial() {
        // The constructor sets UNKNOWN, so the switch sees null only if a caller assigns null,
        // which would throw NullPointerException.
        switch (adsMode) {
            case FACEBOOK: {
                FacebookAdsHelper facebookHelper = facebookAdsHelper;
                if (facebookHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("facebookAdsHelper");
                    throw null;
                }
                InterstitialAd interstitialAd = facebookHelper.interstitialAd;
                // A helper whose interstitial is still null is skipped without loading or logging.
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }

            case MOPUB: {
                InterstitialHolder moPubHelper = moPubAdsHelper;
                if (moPubHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moPubAdsHelper");
                    throw null;
                }
                MoPubInterstitial interstitial = moPubHelper.interstitial;
                if (interstitial != null) {
                    interstitial.load();
                }
                return;
            }

            case GOOGLE: {
                AdsInitializer googleHelper = googleAdsHelper;
                if (googleHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleAdsHelper");
                    throw null;
                }
                com.google.android.gms.ads.InterstitialAd interstitialAd = googleHelper.interstitialAd;
                if (interstitialAd != null) {
                    // The value of adService.u() decides isLoaded. A null adService or a
                    // RemoteException both count as not loaded, so a load is still attempted.
                    gk2 adLoader = interstitialAd.a_4;
                    boolean isLoaded;
                    try {
                        mi2 adService = adLoader.e;
                        if (adService != null) {
                            isLoaded = adService.u();
                        } else {
                            isLoaded = false;
                        }
                    } catch (RemoteException ex) {
                        b.e.b.b.a.w.a.a3("#007 Could not call remote method.", ex);
                        isLoaded = false;
                    }
                    // A request is made only when the ad is neither loaded nor already loading,
                    // which avoids duplicate requests.
                    if (!isLoaded) {
                        com.google.android.gms.ads.InterstitialAd currentAd = googleHelper.interstitialAd;
                        if (currentAd != null && !currentAd.isLoading()) {
                            LogHub.info("Google Ads: loadInterstitialAd");
                            com.google.android.gms.ads.InterstitialAd adToLoad = googleHelper.interstitialAd;
                            if (adToLoad != null) {
                                b.e.b.b.a.e.a requestBuilder = new b.e.b.b.a.e.a();
                                // Request non-personalized ads when not allowed
                                if (!googleHelper.prefsHelper.getPersonalizedAds()) {
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    requestBuilder.a(AdMobAdapter.class, extras);
                                }
                                // The request is built after the optional extras are attached, so
                                // they are included in it.
                                b.e.b.b.a.e request = new b.e.b.b.a.e(requestBuilder);
                                adToLoad.loadAd(request);
                            }
                        }
                    }
                }
                return;
            }

            // Reached for UNKNOWN, and for any enum constant that lacks a case here.
            default:
                LogHub.info("Ads Unknown adsMode -> " + adsMode);
        }
    }

}
