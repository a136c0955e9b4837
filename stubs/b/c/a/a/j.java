// Stand-in for Play Billing's product details listener (b.c.a.a.j).
package b.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface j {
    void a(g result, List<SkuDetails> skuDetails);
}
