// Stand-in for the Google Mobile Ads interstitial (also called b.e.b.b.a.l): no network, loading
// makes it loaded at once and showing consumes it.
package com.google.android.gms.ads;

import android.content.Context;

import b.e.b.b.e.a.gk2;
import b.e.b.b.e.a.mi2;

public final class InterstitialAd {
    public final gk2 a_4 = new gk2();
    public String adUnitId;
    // The last request loaded, with its network extras
    public b.e.b.b.a.e request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return a_4.e != null && a_4.e.loaded;
    }

    // Whether a load is in progress: a load completes at once, so never
    public boolean isLoading() {
        return false;
    }

    // Loads an ad for the request
    public void loadAd(b.e.b.b.a.e request) {
        this.request = request;
        if (a_4.e == null) {
            a_4.e = new mi2();
        }
        a_4.e.loaded = true;
    }

    // Shows the loaded ad, which consumes it
    public void show() {
        if (isLoaded()) {
            a_4.e.loaded = false;
        }
    }
}
