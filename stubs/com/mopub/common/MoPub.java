// Stand-in for the MoPub SDK entry: initialising reports ready to its listener at once.
package com.mopub.common;

import android.content.Context;

public final class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // The listener is called at once, whereas the real SDK initialises asynchronously and
        // reports later.
        listener.onInitializationFinished();
    }
}
