// Stand-in for Play Billing's acknowledge-timeout runnable: reports SERVICE_TIMEOUT to the listener.
package f2;

import com.android.billingclient.api.BillingClient;

public class k_2 implements Runnable {
    private final b_2 listener;

    public k_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(
                new d_2(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service."));
    }
}
