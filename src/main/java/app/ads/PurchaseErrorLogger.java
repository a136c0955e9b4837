/*
 * Error callback that BillingManager attaches to each purchase. It logs the productId read from
 * the purchase JSON, an empty string when absent, and returns without retrying.
 */
package app.ads;

import app.log.LogHub;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Logs purchase error
public final class PurchaseErrorLogger extends Lambda<Unit> implements Function0<Unit> {
    public final Purchase purchase;

    @Override
    public Unit invoke() {
        LogHub.warn("Billing: error handlePurchase  -> " + this.purchase.c.optString("productId"));
        return Unit.INSTANCE;
    }

    public PurchaseErrorLogger(Purchase purchase) {
        super(0);
        this.purchase = purchase;
    }
}
