// Stand-in for Play Billing's client (b.c.a.a.d): it connects and answers unpaid. It describes any
// product asked for, but the purchase flow ends with no payment, so nothing is bought or owned.
// Only a test's own call to testPurchase hands it a purchase.
package b.c.a.a;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class d extends c {
    private static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8, DISCONNECTED = -1;

    private final String packageName;
    private final h purchasesListener;
    private final Set<String> ownedTokens = new HashSet<>();
    private boolean connected;

    public d(String unused, Context context, h purchasesListener) {
        this.packageName = context.getPackageName();
        this.purchasesListener = purchasesListener;
    }

    @Override
    public void e(e listener) {
        connected = true;
        listener.a(new g(OK, ""));
    }

    @Override
    public boolean b() {
        return connected;
    }

    @Override
    public void d(i params, j listener) {
        if (!connected) {
            listener.a(new g(DISCONNECTED, "Not connected"), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.b) {
            details.add(new SkuDetails(sku, params.a, packageName));
        }
        listener.a(new g(OK, ""), details);
    }

    @Override
    public g c(Activity activity, f params) {
        if (!connected) {
            return new g(DISCONNECTED, "Not connected");
        }
        // The flow opens, and ends without payment
        purchasesListener.a(new g(USER_CANCELED, "No payment made"), null);
        return new g(OK, "");
    }

    @Override
    public void a(a params, b_2 listener) {
        if (!connected) {
            listener.a(new g(DISCONNECTED, "Not connected"));
        } else if (ownedTokens.contains(params.a)) {
            listener.a(new g(OK, ""));
        } else {
            listener.a(new g(ITEM_NOT_OWNED, "No purchase with this token"));
        }
    }

    // For tests only: a purchase arrives, as if its payment had been made
    public void testPurchase(Purchase purchase) {
        ownedTokens.add(purchase.c.optString("token", purchase.c.optString("purchaseToken")));
        purchasesListener.a(new g(OK, ""), Collections.singletonList(purchase));
    }
}
