/*
 * Shows an interstitial ad through one of the three helpers held by an AdsManager: branch 0 uses
 * googleAdsHelper, 1 uses facebookAdsHelper and 2 uses moPubAdsHelper. Each branch logs and then
 * calls show on the helper's interstitial only if that object exists. A helper that was never set
 * throws UninitializedPropertyAccessException instead. Any other branch throws a
 * NullPointerException.
 */
package unnamed;

import app.ads.AdsInitializer;
import app.ads.AdsManager;
import app.ads.FacebookAdsHelper;
import app.ads.InterstitialHolder;
import app.log.LogHub;

import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowInterstitialAction extends Lambda<Unit> implements Function0<Unit> {
    public final int branch;
    public final Object helper;

    public ShowInterstitialAction(int branch, Object helper) {
        super(0);
        this.branch = branch;
        this.helper = helper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    InterstitialHolder interstitialHolder = ((AdsManager) this.helper).moPubAdsHelper;
                    if (interstitialHolder != null) {
                        LogHub.info("MoPub Ads: showInterstitial");
                        MoPubInterstitial moPubInterstitial = interstitialHolder.interstitial;
                        // A null interstitial means show is skipped silently, and only the log
                        // line records the attempt.
                        if (moPubInterstitial != null) {
                            moPubInterstitial.show();
                        }
                    } else {
                        // This call always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("moPubAdsHelper");
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                FacebookAdsHelper facebookAdsHelper = ((AdsManager) this.helper).facebookAdsHelper;
                if (facebookAdsHelper != null) {
                    LogHub.info("Facebook Ads: showInterstitial");
                    InterstitialAd interstitialAd = facebookAdsHelper.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("facebookAdsHelper");
                    throw null;
                }
            }
        } else {
            AdsInitializer adsInitializer = ((AdsManager) this.helper).googleAdsHelper;
            if (adsInitializer != null) {
                LogHub.info("Google Ads: showInterstitial");
                // The fully qualified name keeps this InterstitialAd class apart from the one
                // imported for the facebookAdsHelper branch.
                com.google.android.gms.ads.InterstitialAd interstitial = adsInitializer.interstitialAd;
                if (interstitial != null) {
                    interstitial.show();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleAdsHelper");
                throw null;
            }
        }
        return unit;
    }
}
