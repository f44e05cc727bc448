// Stand-in for Play Billing's table of ready-made BillingResults.
package f2;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class n_2 {
    public static final d_2 b = new d_2(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support this feature.");
    public static final d_2 c = new d_2(BillingResponseCode.BILLING_UNAVAILABLE,
            "Billing service unavailable on device.");
    public static final d_2 d = new d_2(BillingResponseCode.DEVELOPER_ERROR,
            "Client is already in the process of connecting to the billing service.");
    public static final d_2 i = new d_2(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final d_2 k = new d_2(BillingResponseCode.OK);
    public static final d_2 l = new d_2(BillingResponseCode.SERVICE_DISCONNECTED,
            "Service connection is disconnected.");

    private n_2() {
    }
}
