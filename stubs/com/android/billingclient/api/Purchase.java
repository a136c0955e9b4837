// Stand-in for Play Billing's purchase: its JSON. The billing stand-in makes none itself; only a
// test hands one to b.c.a.a.d.testPurchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    /**
     * No signature is taken, whereas Play Billing's constructor also takes one.
     */
    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "Purchase: " + c;
    }
}
