/*
 * Application subclass that builds the shared helpers once in onCreate and exposes them through
 * getters. LogHub's trees are replaced with a single tree that writes info and warnings under the
 * LogHub tag and formats only when arguments are given. Preferences are built first because ads,
 * billing and analytics all take them, and remote config comes before ads for the same reason.
 */
package com.mikhaellopez.presentation;

import android.app.Application;
import android.util.Log;

import app.ads.AdsManager;
import app.ads.AnalyticsTracker;
import app.ads.BillingManager;
import app.ads.PrefsHelper;
import app.ads.RemoteConfigManager;
import app.log.LogHub;

/**
 * Creates the helpers every screen shares, once, and sends LogHub's logs to android.util.Log.
 */
public final class AndroidApplication extends Application {
    private PrefsHelper prefsHelper;
    private RemoteConfigManager remoteConfig;
    private AdsManager adsManager;
    private BillingManager billingManager;
    private AnalyticsTracker firebaseAnalyticsHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigning a new array replaces any trees set before.
        LogHub.trees = new LogHub.LogTree[]{new LogHub.LogTree() {
            @Override
            public void info(String message, Object... args) {
                // Without arguments the message is logged as is, so a literal percent sign in it
                // is not read as a format specifier.
                Log.i("LogHub", args.length == 0 ? message : String.format(message, args));
            }

            @Override
            public void warn(String message, Object... args) {
                Log.w("LogHub", args.length == 0 ? message : String.format(message, args));
            }
        }};
        b.e.e.c.initializeApp(this);
        // Each helper field stays null until its line here runs, so a getter called earlier
        // returns null.
        prefsHelper = new PrefsHelper(this);
        remoteConfig = new RemoteConfigManager();
        adsManager = new AdsManager(this, remoteConfig, prefsHelper);
        billingManager = new BillingManager(this, prefsHelper);
        firebaseAnalyticsHelper = new AnalyticsTracker(this, prefsHelper);
    }

    public PrefsHelper getPrefsHelper() {
        return prefsHelper;
    }

    public RemoteConfigManager getRemoteConfig() {
        return remoteConfig;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public BillingManager getBillingManager() {
        return billingManager;
    }

    public AnalyticsTracker getFirebaseAnalyticsHelper() {
        return firebaseAnalyticsHelper;
    }
}
