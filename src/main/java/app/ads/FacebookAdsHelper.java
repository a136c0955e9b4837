/*
 * Starts the Audience Network SDK as soon as the helper is constructed. It also holds the
 * interstitial that AdsManager.loadInterstitial loads in FACEBOOK mode. interstitialAd starts null
 * and nothing here assigns it, so loads are skipped until other code sets it.
 */
package app.ads;

import android.content.Context;

import app.log.LogHub;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Handles Facebook ad network interstitials
public final class FacebookAdsHelper {
    public final Context context;
    public InterstitialAd interstitialAd;
    // Facebook ad placement IDs
    public static final List<String> placementIds = CollectionsKt.listOf("YOUR_FACEBOOK_PLACEMENT_ID_1", "YOUR_FACEBOOK_PLACEMENT_ID_2");

    public FacebookAdsHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        AudienceNetworkAds.initialize(context);
        LogHub.info("Facebook Ads: init FacebookAdsHelper");
    }
}
