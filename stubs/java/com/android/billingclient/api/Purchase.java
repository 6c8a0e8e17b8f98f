// Stand-in for Google Play Billing's purchase (see BillingClient); none is ever made here.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;
    private final int purchaseState;

    Purchase(List<String> products, int purchaseState) {
        this.products = products;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
