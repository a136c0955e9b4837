// Stand-in for Play Billing's product details: the product id, its type and the app's package.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String packageName;

    /**
     * The fields are taken directly, whereas Play Billing parses them from a JSON string.
     */
    public SkuDetails(String sku, String type, String packageName) {
        this.sku = sku;
        this.type = type;
        this.packageName = packageName;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return type;
    }

    public String c() {
        return packageName;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " (" + type + ")";
    }
}
