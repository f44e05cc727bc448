// Stand-in for Play Billing's PurchasesUpdatedListener.
package f2;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface g_2 {
    void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases);
}
