/*
 * Keeps the context and PrefsHelper, then drives a startup sequence on the object returned by
 * jk2.c(), guarded by its lock b_4 and its flags d and e. The sequence runs only while both flags
 * are false, and it sets d first, so later constructions that reach the same object skip it.
 * Inside, the context is passed through y9, the object's own b method and several calls on its c
 * field. A RemoteException from any of these is logged rather than thrown.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import b.e.b.b.e.a.ea;
import b.e.b.b.e.a.ik2;
import b.e.b.b.e.a.jk2;
import b.e.b.b.e.a.kk2;
import b.e.b.b.e.a.vh2;
import b.e.b.b.e.a.y9;
import b.e.b.b.e.a.z_2;

/**
 * [AdsInitializer] - Starts the Google Mobile Ads SDK initialization.
 */
public final class AdsInitializer {

    public final Context appContext;
    public final PrefsHelper prefsHelper;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    public AdsInitializer(Context context,
                          PrefsHelper sharedPreferencesHelper) {

        appContext = context;
        prefsHelper = sharedPreferencesHelper;

        jk2 mobileAds = jk2.c();
        synchronized (mobileAds.b_4) {
            if (!mobileAds.d && !mobileAds.e) {
                // Setting d before the null check and the remote calls means an attempt that
                // throws still counts as started.
                mobileAds.d = true;
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (y9.b == null) {
                        y9.b = new y9();
                    }
                    y9.b.a(context, null);
                    mobileAds.b(context);
                    mobileAds.c.n3(new ea());
                    mobileAds.c.initialize();
                    mobileAds.c.X5(null, new b.e.b.b.c.b_2<>(new ik2(mobileAds, context)));

                    z_2.a(context);
                    if (!vh2.j.f.a(z_2.M2).booleanValue() && !mobileAds.a().endsWith("0")) {
                        b.e.b.b.a.w.a.g3("Google Mobile Ads SDK initialization functionality unavailable for this session." +
                                " Ad requests can be made at any time.");
                        mobileAds.h = new kk2(mobileAds);
                    }
                } catch (RemoteException e) {
                    b.e.b.b.a.w.a.T2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
