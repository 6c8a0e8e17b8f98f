// Stand-in for Google Play Billing's purchase request (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final List<ProductDetailsParams> products;

    private BillingFlowParams(List<ProductDetailsParams> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> products;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> products) {
            this.products = products;
            return this;
        }

        /**
         * Builds even with a null or empty list; Play Billing's build throws
         * IllegalArgumentException when no product details are given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(products);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
