// Stand-in for Play Billing's acknowledge request: records the token and marks the stored purchase acknowledged.
package f2;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

public class u_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final a_2 params;
    private final b_2 listener;

    public u_2(BillingClientImpl client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        String token = params.a;
        BillingClientImpl.acknowledged.add(token);
        for (List<Purchase> owned : BillingClientImpl.purchases.values()) {
            for (Purchase purchase : owned) {
                JSONObject json = purchase.c;
                if (token.equals(json.optString("purchaseToken", null)) || token.equals(json.optString("token", null))) {
                    json.put("acknowledged", true);
                }
            }
        }
        client.e().post(() -> listener.onAcknowledgePurchaseResponse(n_2.k));
        return null;
    }
}
