// Stand-in for Firebase Analytics: nothing is sent; the events logged and the screens set are kept
// in memory, one instance per application.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {
    private static final Map<Context, FirebaseAnalytics> instances = new WeakHashMap<>();

    public final Events a_4 = new Events();
    public final List<String> screens = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        synchronized (instances) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            FirebaseAnalytics analytics = instances.get(app);
            if (analytics == null) {
                analytics = new FirebaseAnalytics();
                instances.put(app, analytics);
            }
            return analytics;
        }
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // The activity and class override are ignored, and any thread may call this, whereas
        // Firebase Analytics needs the main thread.
        screens.add(screenName);
    }

    public static final class Events {
        public final List<String> names = new ArrayList<>();
        public final List<Bundle> params = new ArrayList<>();

        // Logs an event with its parameters
        public void e(String origin, String name, Bundle params, boolean fromApp, boolean checkLimits, Long timestamp) {
            names.add(name);
            this.params.add(new Bundle(params));
        }
    }
}
