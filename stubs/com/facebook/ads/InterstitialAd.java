// Stand-in for Facebook Audience Network's interstitial: no network, loading makes it loaded at once
// and showing consumes it.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;

    /**
     * The context and placement id are ignored, whereas the real ad requests ads for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void destroy() {
        loaded = false;
    }
}
