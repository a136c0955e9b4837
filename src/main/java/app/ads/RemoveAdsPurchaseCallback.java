/*
 * Receives the acknowledgement outcome from BillingManager.handlePurchase. It updates the
 * remove-ads preference only when the productId is "remove_ads"; other products are ignored.
 */
package app.ads;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback for when remove ads purchase completes
public final class RemoveAdsPurchaseCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Purchase purchase;
    public final BillingManager billingManager;

    @Override
    public Unit invoke(Boolean result) {
        // Unboxing would throw on null, but handlePurchase only ever passes true or false.
        boolean isSuccessful = result.booleanValue();
        // The productId comes from the purchase JSON. true, from codes 0 or 7, stores ads as
        // removed; false, from code 8, stores them as not removed.
        if (Intrinsics.areEqual(this.purchase.c.optString("productId"), "remove_ads")) {
            // Save the remove ads preference from the acknowledge result
            this.billingManager.preferencesHelper.setRemoveAds(isSuccessful);
        }

        return Unit.INSTANCE;
    }

    public RemoveAdsPurchaseCallback(Purchase purchase, BillingManager billingManager) {
        super(1);
        this.purchase = purchase;
        this.billingManager = billingManager;
    }
}
