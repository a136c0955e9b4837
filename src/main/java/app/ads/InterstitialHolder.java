/*
 * Holds a context fixed at construction and a public MoPubInterstitial field, null until assigned
 * from outside.
 */
package app.ads;

import android.content.Context;

import com.mopub.mobileads.MoPubInterstitial;

public final class InterstitialHolder {

    public MoPubInterstitial interstitial;

    public final Context context;

    public InterstitialHolder(Context context) {
        this.context = context;
    }
}
