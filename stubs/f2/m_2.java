// Stand-in for Play Billing's billing-service connection: moves the client's state and tells the setup listener.
package f2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;

public class m_2 implements ServiceConnection {
    private final BillingClientImpl client;
    private final c_2 listener;

    public m_2(BillingClientImpl client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        n4.i_2.e("BillingClient", "Billing service connected.");
        client.a = 2;
        listener.onBillingSetupFinished(n_2.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        n4.i_2.f("BillingClient", "Billing service disconnected.");
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
