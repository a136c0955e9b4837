/*
 * Error callback that logs a failed remove-ads purchase and then forwards to onFailure. onFailure
 * may be null, in which case only the warning is logged, so this can wrap an optional caller
 * callback.
 */
package app.ads;

import app.log.LogHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback for when purchase fails to complete
public final class PurchaseFailureCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onFailure;

    @Override
    public Unit invoke() {
        LogHub.warn("Billing: purchaseRemoveAds -> error");
        Function0<Unit> errorCallback = this.onFailure;
        if (errorCallback != null) {
            errorCallback.invoke();
        }

        return Unit.INSTANCE;
    }

    public PurchaseFailureCallback(Function0<Unit> onFailure) {
        super(0);
        this.onFailure = onFailure;
    }
}
