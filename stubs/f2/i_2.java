// Stand-in for Play Billing's SkuDetailsResponseListener.
package f2;

import java.util.List;

import com.android.billingclient.api.SkuDetails;

@FunctionalInterface
public interface i_2 {
    void onSkuDetailsResponse(d_2 billingResult, List<SkuDetails> skuDetailsList);
}
