// Stand-in for Google Play Billing's owned-purchases query (see BillingClient).
package com.android.billingclient.api;

public class QueryPurchasesParams {
    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Ignored here; Play Billing sends it with the query.
         */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
