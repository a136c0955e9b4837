/*
 * A one-argument callback that takes a SkuDetails and wraps it in a single-item list. After
 * checking the list, it fills a parameter object and passes it, with the activity, to the billing
 * client's c method. The returned result is logged in readable form through describeBillingResult.
 * If onLaunchResult was given, the result is also forwarded to it.
 */
package app.ads;

import android.app.Activity;

import app.log.LogHub;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Launches the billing flow for a purchase
public final class BillingFlowLauncher extends Lambda<Unit> implements Function1<SkuDetails, Unit> {
    public final BillingManager billingManager;
    public final Activity activity;
    /**
     * Optional; when null the launch result is only logged.
     */
    public final Function1 onLaunchResult;

    @Override
    public Unit invoke(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "it");
        LogHub.info("Billing: purchaseRemoveAds -> " + skuDetails);
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        // Validate the SKU list before building the flow params
        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsList.size();
        for (int index = 0; index < size; index++) {
            if (skuDetailsList.get(index) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // Type and c() agreement are checked only for lists of more than one item; every item must
        // match the first.
        if (skuDetailsList.size() > 1) {
            SkuDetails firstDetails = skuDetailsList.get(0);
            String type = firstDetails.b();
            int typeCount = skuDetailsList.size();
            for (int index = 0; index < typeCount; index++) {
                if (!type.equals(skuDetailsList.get(index).b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = firstDetails.c();
            int packageCount = skuDetailsList.size();
            for (int index = 0; index < packageCount; index++) {
                if (!packageName.equals(skuDetailsList.get(index).c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        b.c.a.a.f params = new b.c.a.a.f();
        // params.a is true when the first item's c() value is non-empty, the same value the
        // multi-item check compares.
        params.a = !skuDetailsList.get(0).c().isEmpty();
        params.b = null;
        params.e = null;
        params.c = null;
        params.d = null;
        params.f = 0;
        // The validated list is the only SKU data placed in the parameter object; the other fields
        // are cleared explicitly.
        params.g = skuDetailsList;
        params.h = false;
        Intrinsics.checkNotNullExpressionValue(params, "BillingFlowParams.newBui\u2026setSkuDetails(it).build()");
        // getBillingClient() builds the client on first use, so this call may be the one that
        // creates it.
        b.c.a.a.g responseCode = this.billingManager.getBillingClient().c(this.activity, params);
        Intrinsics.checkNotNullExpressionValue(responseCode, "billingClient.launchBill\u2026low(activity, flowParams)");
        LogHub.info("Billing: purchaseRemoveAds -> " + this.billingManager.describeBillingResult(responseCode));
        Function1 resultCallback = this.onLaunchResult;
        if (resultCallback != null) {
            // The callback receives the whole result object, not a Boolean or a bare code.
            resultCallback.invoke(responseCode);
        }

        return Unit.INSTANCE;
    }

    public BillingFlowLauncher(BillingManager billingManager, Activity activity, Function1 onLaunchResult) {
        super(1);
        this.billingManager = billingManager;
        this.activity = activity;
        this.onLaunchResult = onLaunchResult;
    }
}
