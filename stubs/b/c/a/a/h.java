// Stand-in for Play Billing's purchases listener (b.c.a.a.h).
package b.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void a(g result, List<Purchase> purchases);
}
