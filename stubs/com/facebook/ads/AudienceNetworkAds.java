// Stand-in for Facebook Audience Network's SDK entry: initialising marks it ready.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        // The flag is set at once, whereas the real SDK initialises in the background.
        initialized = true;
    }
}
