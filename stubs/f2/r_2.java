// Stand-in for Play Billing's PURCHASES_UPDATED receiver: hands the broadcast's result and purchases to the listener.
package f2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

public class r_2 extends BroadcastReceiver {
    /** Whether the receiver is registered. */
    public boolean b;
    public final s_2 c;
    private final g_2 listener;

    public r_2(s_2 owner, g_2 listener) {
        this.c = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int responseCode = intent.getIntExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR);
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        List<Purchase> purchases = null;
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    n4.i_2.f("BillingBroadcastManager", "Skipping a purchase that is not valid JSON: " + e);
                }
            }
        }
        listener.onPurchasesUpdated(new d_2(responseCode), purchases);
    }
}
