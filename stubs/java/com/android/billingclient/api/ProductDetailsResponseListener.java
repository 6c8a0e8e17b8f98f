// Stand-in for Google Play Billing's ProductDetailsResponseListener callback (see BillingClient).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetails);
}
