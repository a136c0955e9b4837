// Stand-in for the MoPub interstitial: no network, loading makes it ready at once and showing
// consumes it; its listener hears of each step.
package com.mopub.mobileads;

import android.app.Activity;

public final class MoPubInterstitial {
    private InterstitialAdListener listener;
    private boolean ready;

    /**
     * The activity and ad unit id are ignored, whereas the real interstitial requests ads for that
     * unit and may report a failure.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    // Shows the ready ad, which consumes it; nothing stays on screen, so it is dismissed at once
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        ready = false;
        listener = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
