package app.ads;

import app.log.LogHub;

import com.mopub.common.SdkInitializationListener;

import kotlin.jvm.functions.Function0;

/**
 * [SdkInitCallback] - Callback to be called after MoPubSdk initialization is complete.
 */
public final class SdkInitCallback implements SdkInitializationListener {

    public final Function0 callback;

    public SdkInitCallback(Function0 callback) {
        this.callback = callback;
    }

    /**
     * The {@code onInitializationFinished} method will be called after initialization is completed.
     */
    @Override
    public final void onInitializationFinished() {
        LogHub.info("MoPub Ads: onInitializationFinished");
        // The callback runs on each onInitializationFinished call; there is no null check, so it
        // must be non-null.
        callback.invoke();
    }
}
