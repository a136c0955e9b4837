/*
 * Reports the outcome of a setup attempt back to its caller. Code 0 runs onSetupSuccess, any other
 * result runs onSetupFailure, and the disconnect notice in b() also runs onSetupFailure.
 * BillingManager passes its retry block as the success callback and the caller's error as the
 * failure callback.
 */
package app.ads;

import app.log.LogHub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Listens for billing client setup completion
public final class BillingSetupListener implements b.c.a.a.e {
    public final Function0 onSetupSuccess;
    public final Function0 onSetupFailure;
    public final BillingManager billingManager;

    @Override
    public void a(b.c.a.a.g billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        LogHub.warn("Billing: onBillingSetupFinished -> " + this.billingManager.describeBillingResult(billingResult));
        // Only code 0 counts as success; for example, 3 and -1 both take the failure path.
        Function0 callback = billingResult.a == 0 ? this.onSetupSuccess : this.onSetupFailure;
        callback.invoke();
    }

    public BillingSetupListener(BillingManager billingManager, Function0 onSetupSuccess, Function0 onSetupFailure) {
        this.billingManager = billingManager;
        this.onSetupSuccess = onSetupSuccess;
        this.onSetupFailure = onSetupFailure;
    }

    @Override
    public void b() {
        LogHub.warn("Billing: onBillingServiceDisconnected");
        this.onSetupFailure.invoke();
    }
}
