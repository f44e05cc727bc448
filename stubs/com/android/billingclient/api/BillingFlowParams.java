// Stand-in for Play Billing's BillingFlowParams: the products a purchase flow is launched for.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public final ArrayList<SkuDetails> a;

    BillingFlowParams(ArrayList<SkuDetails> skuDetails) {
        this.a = skuDetails;
    }

    public static class Builder {
        public ArrayList<SkuDetails> a;

        public BillingFlowParams build() {
            return new BillingFlowParams(a != null ? new ArrayList<>(a) : new ArrayList<>());
        }
    }
}
