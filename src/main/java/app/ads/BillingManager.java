/*
 * Wraps a billing client that is created lazily with this object as its purchase listener, and
 * records the remove-ads status in preferences. querySkuDetails and handlePurchase share one
 * pattern. If getBillingClient().b() returns false, they start setup with a BillingSetupListener
 * whose success callback re-runs the same call and whose failure callback is the caller's error.
 * Purchase updates arrive in a(): for codes 0 and 7, each purchase goes to handlePurchase with a
 * PurchaseErrorLogger and a RemoveAdsPurchaseCallback. purchaseCallback then runs after every
 * update, whatever the code.
 */
package app.ads;

import android.content.Context;

import app.log.LogHub;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

// Handles in-app purchases through Google Play Billing
public final class BillingManager implements b.c.a.a.h {
    public final Context context;
    public final PrefsHelper preferencesHelper;
    public final Lazy billingClientLazy;
    /**
     * Optional hook set by callers; it runs at the end of every a() call, including cancellations
     * and errors.
     */
    public Function0<Unit> purchaseCallback;

    // Callback when purchases are updated
    @Override
    public void a(b.c.a.a.g billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        LogHub.info("Billing: onPurchasesUpdated -> " + this.describeBillingResult(billingResult) + " / " + purchases);
        // Codes match describeBillingResult: 1 is USER_CANCELED, 0 is OK and 7 is
        // ITEM_ALREADY_OWNED. Any other code skips purchase handling and goes straight to the
        // callback below.
        switch (billingResult.a) {
            case 1:
                // User cancelled the purchase flow.
                LogHub.info("Billing onPurchasesUpdated -> USER_CANCELED");
                break;

            case 0:
            case 7:
                if (purchases != null) {
                    // Each purchase gets its own error logger and result callback. A null list
                    // with code 0 or 7 handles nothing.
                    for (Purchase purchase : purchases) {
                        // Acknowledge the purchase and store the remove ads status
                        this.handlePurchase(purchase, new PurchaseErrorLogger(purchase), new RemoveAdsPurchaseCallback(purchase, this));
                    }
                }
        }

        Function0<Unit> purchaseCallback = this.purchaseCallback;
        if (purchaseCallback != null) {
            purchaseCallback.invoke();
        }

    }

    // Returns whether ads are removed via purchase
    public final boolean isRemoveAds() {
        // Reads the preference directly with a default of false, so a fresh install reports ads as
        // not removed.
        boolean isAdsRemoved = preferencesHelper.prefs.getBoolean("pref_remove_ads", false);
        LogHub.info("SharedPref: getRemoveAds -> " + isAdsRemoved);
        LogHub.info("Billing: getSaveRemoveAds -> " + isAdsRemoved);
        return isAdsRemoved;
    }

    // Acknowledges purchase to Google Play
    public final void handlePurchase(Purchase purchase, Function0<Unit> error, Function1<? super Boolean, Unit> onResult) {
        // When b() is false, the acknowledgement moves to the else branch, which runs setup and
        // then calls this method again.
        if (this.getBillingClient().b()) {
            JSONObject json = purchase.c;
            // Prefers the "token" key and falls back to "purchaseToken".
            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            b.c.a.a.a params = new b.c.a.a.a();
            params.a = purchaseToken;
            Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam\u2026\n                .build()");
            // Acknowledge the purchase with Google Play
            this.getBillingClient().a(params, new b.c.a.a.b_2() {
                @Override
                public final void a(b.c.a.a.g it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    LogHub.info("Billing: handlePurchase -> " + describeBillingResult(it));
                    // Codes 0 and 7 report true to onResult, code 8 reports false, and any other
                    // code runs error instead. So each acknowledgement reaches either onResult or
                    // error, never both.
                    switch (it.a) {
                        case 0:
                        case 7:
                            onResult.invoke(true);
                            break;

                        case 8:
                            onResult.invoke(false);
                            break;

                        default:
                            error.invoke();
                    }

                }
            });
        } else {
            // Captures the original arguments so a successful setup repeats the acknowledgement.
            // Because the retry re-enters handlePurchase, it checks b() again and can start
            // another setup.
            final class RetryPurchase extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    handlePurchase(purchase, error, onResult);
                    return Unit.INSTANCE;
                }

                RetryPurchase() {
                    super(0);
                }
            }

            Function0<Unit> retryBlock = new RetryPurchase();
            this.getBillingClient().e(new BillingSetupListener(this, retryBlock, error));
        }

    }

    /**
     * Turns a result into a log string. Example: code 7 with message "x" gives "code:
     * ITEM_ALREADY_OWNED debugMessage: x". Codes outside -3 to 8 print "Unknown responseCode".
     */
    public final String describeBillingResult(b.c.a.a.g billingResult) {
        String codeName;
        switch (billingResult.a) {
            case -3:
                codeName = "SERVICE_TIMEOUT";
                break;

            case -2:
                codeName = "FEATURE_NOT_SUPPORTED";
                break;

            case -1:
                codeName = "SERVICE_DISCONNECTED";
                break;

            case 0:
                codeName = "OK";
                break;

            case 1:
                codeName = "USER_CANCELED";
                break;

            case 2:
                codeName = "SERVICE_UNAVAILABLE";
                break;

            case 3:
                codeName = "BILLING_UNAVAILABLE";
                break;

            case 4:
                codeName = "ITEM_UNAVAILABLE";
                break;

            case 5:
                codeName = "DEVELOPER_ERROR";
                break;

            case 6:
                codeName = "ERROR";
                break;

            case 7:
                codeName = "ITEM_ALREADY_OWNED";
                break;

            case 8:
                codeName = "ITEM_NOT_OWNED";
                break;

            default:
                codeName = "Unknown responseCode";
        }

        return "code: " + codeName + " debugMessage: " + billingResult.b;
    }

    // Queries Google Play for SKU details
    public final void querySkuDetails(final String skuName, final Function0<Unit> error, final Function1<? super SkuDetails, Unit> found) {
        if (this.getBillingClient().b()) {
            // A single SKU is requested with type "inapp"; the one-item list is copied into an
            // ArrayList for params.b.
            List<String> skuList = CollectionsKt.listOf(skuName);
            ArrayList<String> list = new ArrayList<>(skuList);
            b.c.a.a.i params = new b.c.a.a.i();
            params.a = "inapp";
            params.b = list;
            this.getBillingClient().d(params, new b.c.a.a.j() {
                @Override
                public final void a(b.c.a.a.g billingResult, List<SkuDetails> skuDetailsList) {
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    LogHub.info("Billing: querySkuDetailsAsync -> " + describeBillingResult(billingResult) + " / " + skuDetailsList);
                    // Any code other than 0, or a null list, falls through to error below, and so
                    // does a list that lacks the SKU.
                    if (billingResult.a == 0 && skuDetailsList != null) {
                        Iterator<SkuDetails> iterator = skuDetailsList.iterator();
                        SkuDetails first;
                        // First pass finds whether any item's a() equals skuName; first ends as
                        // null when none matches.
                        do {
                            if (!iterator.hasNext()) {
                                first = null;
                                break;
                            }
                            first = iterator.next();
                            SkuDetails it = first;
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            if ((Intrinsics.areEqual(it.a(), skuName))) {
                                break;
                            }
                        } while (true);

                        if (first != null) {
                            Function1 onFound = found;

                            // Second pass fetches that same match to hand to found. The list has
                            // not changed since the first pass, so a match is found again.
                            SkuDetails match = null;
                            for (SkuDetails it : skuDetailsList) {
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                if ((Intrinsics.areEqual(it.a(), skuName))) {
                                    match = it;
                                    break;
                                }
                            }
                            if (match == null) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }

                            Intrinsics.checkNotNullExpressionValue(match, "skuDetailsList.first { it.sku == skuName }");
                            // return skips the error call, so each response runs exactly one of
                            // found or error.
                            onFound.invoke(match);
                            return;
                        }

                    }
                    error.invoke();
                }
            });
        } else {
            // Same retry scheme as handlePurchase: successful setup repeats the query, and failed
            // setup calls error.
            final class RetryQuery extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    querySkuDetails(skuName, error, found);
                    return Unit.INSTANCE;
                }

                RetryQuery() {
                    super(0);
                }
            }

            Function0<Unit> retryBlock = new RetryQuery();
            this.getBillingClient().e(new BillingSetupListener(this, retryBlock, error));
        }
    }

    public BillingManager(Context context, PrefsHelper sharedPreferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.context = context;
        this.preferencesHelper = sharedPreferencesHelper;

        final class BillingClientFactory extends Lambda<b.c.a.a.c> implements Function0<b.c.a.a.c> {
            @Override
            public b.c.a.a.c invoke() {
                Context appContext = BillingManager.this.context;
                if (appContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                } else {
                    // This manager, which implements b.c.a.a.h, is passed to the client as the
                    // third argument.
                    return new b.c.a.a.d(null, appContext, BillingManager.this);
                }
            }

            BillingClientFactory() {
                super(0);
            }
        }

        // The client is built on the first getBillingClient call and reused afterwards, so every
        // method here shares one client.
        this.billingClientLazy = LazyKt.lazy(new BillingClientFactory());
    }

    public final b.c.a.a.c getBillingClient() {
        return (b.c.a.a.c) this.billingClientLazy.getValue();
    }
}
