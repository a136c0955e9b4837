package unnamed;

import app.ads.AdsInitializer;
import app.ads.AdsManager;
import app.ads.FacebookAdsHelper;
import app.ads.InterstitialHolder;

import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Shows one interstitial, with the network chosen by branch: 0 is Google, 1 is Facebook and 2 is
 * MoPub. Other branches throw.
 */
public final class ShowInterstitialAction extends v.m.c.h implements v.m.b.a<v.i> {
    public final int branch;
    public final Object helper;

    public ShowInterstitialAction(int branch, Object helper) {
        super(0);
        this.branch = branch;
        this.helper = helper;
    }

    @Override // v.m.b.a
    public final Object invoke() {
        v.i unit = v.i.a;
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    InterstitialHolder interstitialHolder = ((AdsManager) this.helper).moPubAdsHelper;
                    // A null helper ends in an exception, but a null ad object inside the helper
                    // is silently skipped. The log line is written before that inner check, so it
                    // appears even when nothing is shown.
                    if (interstitialHolder != null) {
                        a0.a.a.a("MoPub Ads: showInterstitial");
                        MoPubInterstitial moPubInterstitial = interstitialHolder.interstitial;
                        if (moPubInterstitial != null) {
                            moPubInterstitial.show();
                        }
                    } else {
                        v.m.c.g.i("moPubAdsHelper");
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                FacebookAdsHelper facebookAdsHelper = ((AdsManager) this.helper).facebookAdsHelper;
                if (facebookAdsHelper != null) {
                    a0.a.a.a("Facebook Ads: showInterstitial");
                    InterstitialAd interstitialAd = facebookAdsHelper.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                } else {
                    v.m.c.g.i("facebookAdsHelper");
                    throw null;
                }
            }
        } else {
            AdsInitializer adsInitializer = ((AdsManager) this.helper).googleAdsHelper;
            if (adsInitializer != null) {
                a0.a.a.a("Google Ads: showInterstitial");
                b.e.b.b.a.l interstitial = adsInitializer.adsSettings;
                if (interstitial != null) {
                    interstitial.e();
                }
            } else {
                v.m.c.g.i("googleAdsHelper");
                throw null;
            }
        }
        return unit;
    }
}
