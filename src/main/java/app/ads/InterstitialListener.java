package app.ads;

import app.log.LogHub;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * [InterstitialListener] - Common event listener that is used by MoPub to indicate
 * certain events/states of a [MoPubInterstitial] interaction.
 */
public final class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Called when the user has interacted with the ad by clicking it or tapping it.
     */
    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        // Every callback here only logs; none loads, shows or discards the interstitial.
        LogHub.info("MoPub Ads: createInterstitialAd -> onInterstitialClicked");
    }

    /**
     * Called when this interstitial is dismissed.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        LogHub.info("MoPub Ads: createInterstitialAd -> onInterstitialDismissed");
    }

    /**
     * Called if an ad is not successfully loaded.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // A failure goes through a different log call than the other events and includes the error
        // code.
        LogHub.warn("MoPub Ads: createInterstitialAd -> onInterstitialFailed: " + errorCode);
    }

    /**
     * Called when an ad is successfully loaded.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        LogHub.info("MoPub Ads: createInterstitialAd -> onInterstitialLoaded");
    }

    /**
     * Called when this interstitial is shown full screen.
     */
    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        LogHub.info("MoPub Ads: createInterstitialAd -> onInterstitialShown");
    }
}
