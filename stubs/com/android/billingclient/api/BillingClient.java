// Stand-in for Play Billing's BillingClient: the calls the app makes on a billing client.
package com.android.billingclient.api;

import android.app.Activity;

import f2.d_2;
import f2.h_2;
import f2.i_2;
import f2.j_2;

/**
 * Response codes match the library's values but omit 2, 4 and 8 (SERVICE_UNAVAILABLE,
 * ITEM_UNAVAILABLE, ITEM_NOT_OWNED).
 */
public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public abstract d_2 launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void querySkuDetailsAsync(h_2 params, i_2 listener);

    public abstract void queryPurchasesAsync(String skuType, j_2 listener);
}
