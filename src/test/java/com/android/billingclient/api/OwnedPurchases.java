package com.android.billingclient.api;

import java.util.Collections;

/** Test-only: lets the billing stand-in report an owned purchase, which no main code can do. */
public final class OwnedPurchases {

    public static void own(String productId) {
        BillingClient.owned.add(new Purchase(Collections.singletonList(productId), Purchase.PurchaseState.PURCHASED));
    }

    public static void clear() {
        BillingClient.owned.clear();
    }
}
