// Stand-in for Play Billing's PurchasesResponseListener.
package f2;

import java.util.List;

import com.android.billingclient.api.Purchase;

@FunctionalInterface
public interface j_2 {
    void onQueryPurchasesResponse(d_2 billingResult, List<Purchase> purchases);
}
