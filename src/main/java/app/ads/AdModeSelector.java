/*
 * Maps a network name, case-insensitively, to an AdsMode on the shared AdsManager, building that
 * network's helper before the mode is stored. Only the MOPUB branch defers onEnd: it starts the
 * MoPub SDK and hands onEnd to SdkInitCallback. Every other name, including unknown ones, calls
 * onEnd at once. By the time onEnd runs from this path, adsMode and the chosen helper are already
 * set.
 */
package app.ads;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Selects ads mode from an ad network name
public final class AdModeSelector extends Lambda<Unit> implements Function1<String, Unit> {
    public final AdsManager adsManager;
    /**
     * Completion hook; for MOPUB it is passed on to SdkInitCallback rather than called here.
     */
    public final Function0<Unit> onEnd;

    @Override
    public Unit invoke(String networkName) {
        // Initializes appropriate ads helper based on the given network name
        AdsManager.AdsMode mopub = AdsManager.AdsMode.MOPUB;
        // A null name throws here, before any helper is built, so adsMode keeps its previous
        // value.
        Intrinsics.checkNotNullParameter(networkName, "it");
        AdsManager.AdsMode mode;
        // toUpperCase makes matching case-insensitive, so "mopub" and "MoPub" both take the MOPUB
        // branch.
        switch (networkName.toUpperCase()) {
            case "MOPUB": {
                AdsManager manager = this.adsManager;
                // Each branch assigns only its own helper; helpers for the other networks keep
                // whatever they already held.
                manager.moPubAdsHelper = new InterstitialHolder(manager.context);
                mode = mopub;
                break;
            }
            case "GOOGLE": {
                AdsManager manager = this.adsManager;
                manager.googleAdsHelper = new AdsInitializer(manager.context, manager.sharedPreferencesHelper);
                mode = AdsManager.AdsMode.GOOGLE;
                break;
            }
            case "FACEBOOK": {
                this.adsManager.facebookAdsHelper = new FacebookAdsHelper(this.adsManager.context);
                mode = AdsManager.AdsMode.FACEBOOK;
                break;
            }
            // Unrecognized names store UNKNOWN, so a later loadInterstitial only logs.
            default:
                mode = AdsManager.AdsMode.UNKNOWN;
        }

        this.adsManager.adsMode = mode;
        if (adsManager.adsMode == mopub) {
            // MoPub needs additional initialization
            InterstitialHolder moPubHelper = this.adsManager.moPubAdsHelper;
            // The MOPUB case above has just assigned this helper, so the lateinit-style throw is
            // not reached from that path.
            if (moPubHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moPubAdsHelper");
                throw null;
            }
            SdkConfiguration.Builder builder = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID");
            builder.withLogLevel(MoPubLog.LogLevel.INFO);
            // onEnd is not invoked on this path; it runs only if SdkInitCallback calls it.
            MoPub.initializeSdk(moPubHelper.context, builder.build(), new SdkInitCallback(this.onEnd));
        } else {
            // Call end callback directly for other ad modes
            this.onEnd.invoke();
        }

        return Unit.INSTANCE;
    }

    /**
     * super(1) records the arity of this one-argument function object.
     */
    public AdModeSelector(AdsManager adsManager, Function0<Unit> onEnd) {
        super(1);
        this.adsManager = adsManager;
        this.onEnd = onEnd;
    }
}
