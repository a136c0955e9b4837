/*
 * Sends analytics events and screen views to Firebase Analytics, but only while the tracking
 * preference is on. The FirebaseAnalytics instance is created lazily through analyticsLazy on
 * first use. Building the tracker, or calling it with tracking off, therefore never touches
 * Firebase. Both methods read the preference on every call, so toggling it takes effect on the
 * next call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.log.LogHub;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Handles Firebase Analytics event tracking
public final class AnalyticsTracker {
    public final Context context;
    public final PrefsHelper preferencesHelper;
    /**
     * Kotlin Lazy in its default synchronized mode, so concurrent first calls still create a
     * single instance.
     */
    public final Lazy analyticsLazy;

    /**
     * Tracks event if tracking is enabled in preferences.
     */
    public final void trackEvent(String action, String eventName) {
        // Skip if tracking is disabled in preferences
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Only action goes into the bundle, under the key "action"; eventName names the event
        // itself.
        if (this.preferencesHelper.getTracking()) {
            LogHub.info("Tracking -> sendEvent: " + action);
            FirebaseAnalytics analytics = this.getAnalytics();
            Bundle eventData = new Bundle();
            eventData.putString("action", action);
            analytics.a_4.e((String) null, eventName, eventData, false, true, (Long) null);
        }

    }

    // Tracks the screen shown if tracking is enabled in preferences.
    public final void trackScreen(Activity activity, String screenName) {
        if (this.preferencesHelper.getTracking()) {
            LogHub.info("Tracking -> sendScreen: " + screenName);
            // The null third argument leaves the screen class override unset.
            this.getAnalytics().setCurrentScreen(activity, screenName, null);
        }
    }

    public AnalyticsTracker(Context context, PrefsHelper sharedPreferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.context = context;
        this.preferencesHelper = sharedPreferencesHelper;

        final class AnalyticsFactory extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
            @Override
            public FirebaseAnalytics invoke() {
                // Uses the context captured at construction and runs at most once, on the first
                // getAnalytics call.
                return FirebaseAnalytics.getInstance(AnalyticsTracker.this.context);
            }

            AnalyticsFactory() {
                super(0);
            }
        }

        this.analyticsLazy = LazyKt.lazy(new AnalyticsFactory());
    }

    /**
     * The first call triggers AnalyticsFactory; later calls return the cached instance.
     */
    public final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) this.analyticsLazy.getValue();
    }
}
