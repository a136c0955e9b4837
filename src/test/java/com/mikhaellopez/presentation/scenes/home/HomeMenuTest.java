/*
 * Exercises the buttons on the grid's first and last cards: random game, remove ads, store, share,
 * promo code, settings and the interstitial counter. setUp reuses HomeActivityTest.home. tap
 * clicks a button in a row, runs the looper, then returns the ads card of row 13 so callers can
 * check whether it is still shown. Results are read back from the app's PrefsHelper preferences
 * and from Robolectric's records of started intents, dialogs and toasts.
 */
package com.mikhaellopez.presentation.scenes.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdModeSelector;
import app.ads.AdsManager;
import app.ads.BillingManager;
import app.ads.PrefsHelper;

import com.android.billingclient.api.Purchase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.presentation.AndroidApplication;
import com.mikhaellopez.twoplayers.R;

import java.time.Duration;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * A purchase JSON with productId remove_ads, shared by both billing tests.
     */
    private static final String REMOVE_ADS = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"token\"}";
    private HomeActivity activity;
    private AndroidApplication app;

    @Before
    public void setUp() {
        activity = HomeActivityTest.home();
        app = (AndroidApplication) activity.getApplication();
    }

    /**
     * row lays the grid out again, so the view returned after the idle reflects any rebinding the
     * click caused.
     */
    private View tap(int position, int button) {
        HomeActivityTest.row(activity, position).findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return HomeActivityTest.row(activity, 13).findViewById(R.id.layoutAds);
    }

    private boolean adsRemoved() {
        // Reads the stored flag directly. The default of false means nothing was stored.
        return app.getPrefsHelper().prefs.getBoolean("pref_remove_ads", false);
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // started activity, and null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void removeAdsEndsUnpaid_andAPurchaseThatArrivesHidesTheAdsCard() throws Exception {
        // Clicking remove ads alone stores nothing, and the ads card stays visible.
        assertEquals(View.VISIBLE, tap(13, R.id.btnRemoveAds).getVisibility());
        assertFalse(adsRemoved());

        ((b.c.a.a.d) app.getBillingManager().getBillingClient()).testPurchase(new Purchase(REMOVE_ADS));
        // After testPurchase is handed the remove_ads purchase and the looper runs, the flag must
        // be set and row 13's ads card must be gone.
        shadowOf(getMainLooper()).idle();
        assertTrue(adsRemoved());
        assertEquals(View.GONE, HomeActivityTest.row(activity, 13).findViewById(R.id.layoutAds).getVisibility());
    }

    @Test
    public void failedBillingAnswersStoreNothing() throws Exception {
        BillingManager billing = app.getBillingManager();
        // Passes the purchase with a g carrying code 6 and "Error". Neither this call nor the next
        // may store the remove-ads flag.
        billing.a(new b.c.a.a.g(6, "Error"), Collections.singletonList(new Purchase(REMOVE_ADS)));
        // A purchase the store does not know: its acknowledgement fails
        billing.a(new b.c.a.a.g(0, ""), Collections.singletonList(new Purchase(REMOVE_ADS)));
        shadowOf(getMainLooper()).idle();
        assertFalse(adsRemoved());
    }

    @Test
    public void randomGameOpensOneOfTheTwelveGames() {
        tap(0, R.id.btnRandom);
        // The backreference \1 requires the package number and the class number to match. For
        // example, game7.Game7Activity passes and game7.Game3Activity fails.
        assertTrue(started().getComponent().getClassName().matches("com\\.mikhaellopez\\.presentation\\.scenes\\.game(\\d+)\\.Game\\1Activity"));
    }

    @Test
    public void storeOpensTheMarketPage_orTheWebPageWhenNoStoreAppAnswers() {
        String page = "details?id=" + activity.getPackageName();
        // Robolectric starts activities even when nothing resolves them, so the first tap records
        // the market URI.
        tap(13, R.id.btnStore);
        assertEquals("market://" + page, started().getDataString());

        String web = "https://play.google.com/store/apps/" + page;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Only the web URL now resolves. With activity checking on, Robolectric throws
        // ActivityNotFoundException for the market intent, and the next tap must fall back to the
        // web page.
        shadowOf(app).checkActivities(true);
        tap(13, R.id.btnStore);
        assertEquals(web, started().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsText() {
        tap(13, R.id.btnShare);
        Intent chooser = started();
        // The chooser wraps the send intent under EXTRA_INTENT. The test checks its type and its
        // text, which is the store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Opens the promo dialog from row 13, types the code, clicks validate and runs the looper. It
     * returns the dialog so callers can check that it closed.
     */
    private AlertDialog enterPromoCode(String code) {
        tap(13, R.id.btnPromoCode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textInputEditTextPromoCode)).setText(code);
        dialog.findViewById(R.id.btnDialogValidate).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void promoCodeMatchingRemoteConfigIgnoringCaseRemovesAds() throws Exception {
        JSONObject values = new JSONObject().put("remove_ads_promo", "Friends");
        // Puts "Friends" under remove_ads_promo and hands those values to remoteConfig.f.c.
        // "fRIENDS" differs in the case of every letter, so its acceptance shows that case is
        // ignored.
        app.getRemoteConfig().remoteConfig.f.c(new b.e.e.w.q.f(values, b.e.e.w.q.f.f, new JSONArray(), new JSONObject()));
        assertFalse(enterPromoCode("fRIENDS").isShowing());
        assertTrue(adsRemoved());
        assertEquals(activity.getString(R.string.promo_code_apply), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, HomeActivityTest.row(activity, 13).findViewById(R.id.layoutAds).getVisibility());
    }

    @Test
    public void promoCodeEmptyClosesWithoutLookup_andAWrongCodeIsRefused() {
        assertFalse(enterPromoCode("").isShowing());
        // An empty code closes the dialog without showing any toast at all.
        assertNull(ShadowToast.getLatestToast());
        // The app ships no working code
        assertFalse(enterPromoCode("free").isShowing());
        assertEquals(activity.getString(R.string.promo_code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(adsRemoved());
    }

    @Test
    public void settingsSwitchesAreStoredAndObeyed() {
        // The names list of events collects the analytics event names sent, so its size shows
        // whether trackClick sent anything.
        FirebaseAnalytics.Events events = FirebaseAnalytics.getInstance(app).a_4;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        activity.vibrate();
        // All settings are on by default, so vibrate must vibrate before the dialog is used.
        assertTrue(shadowOf(vibrator).isVibrating());
        tap(13, R.id.btnSettings);
        assertTrue(activity.getMediaPlayer().isPlaying());
        assertTrue(events.names.contains("click"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.switchVibration, R.id.switchSound, R.id.switchPersonalizedAds, R.id.switchTracking}) {
            Switch setting = dialog.findViewById(id);
            // Each switch starts checked, and one click turns it off. The next assertion shows the
            // preferences change as each switch flips, before validate is pressed.
            assertTrue(setting.isChecked());
            setting.performClick();
        }
        PrefsHelper prefs = app.getPrefsHelper();
        assertFalse(prefs.getVibration() || prefs.getSound() || prefs.getPersonalizedAds() || prefs.getTracking());
        dialog.findViewById(R.id.btnDialogValidate).performClick();
        assertFalse(dialog.isShowing());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The player is cleared first, so the null check below proves playSound made no new player
        // while sound is off. vibrate must not vibrate, and trackClick must not send an event.
        activity.setMediaPlayer(null);
        int sent = events.names.size();
        activity.playSound(R.raw.select);
        activity.vibrate();
        activity.trackClick("settings");
        assertNull(activity.getMediaPlayer());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(sent, events.names.size());

        AdsManager ads = app.getAdsManager();
        new AdModeSelector(ads, () -> Unit.INSTANCE).invoke("GOOGLE");
        ads.googleAdsHelper.interstitialAd = new InterstitialAd(app);
        ads.loadInterstitial();
        // With personalized ads off, the interstitial request must carry the AdMob extra npa set
        // to "1".
        assertEquals("1", ads.googleAdsHelper.interstitialAd.request.extras.get(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void interstitialCounterRunsTheShowOnlyWhenAnAdIsLoaded() {
        AdsManager ads = app.getAdsManager();
        int[] shown = {0};
        // The first call, with false, raises the stored counter to 1. The second, with true,
        // brings it back to 0. Across both calls the callback runs exactly once.
        ads.showInterstitial(false, () -> { shown[0]++; return Unit.INSTANCE; });
        assertEquals(1, app.getPrefsHelper().getCptShowInterstitial());
        ads.showInterstitial(true, () -> { shown[0]++; return Unit.INSTANCE; });
        assertEquals(1, shown[0]);
        assertEquals(0, app.getPrefsHelper().getCptShowInterstitial());
    }
}
