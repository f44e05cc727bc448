// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package f2;

@FunctionalInterface
public interface b_2 {
    void onAcknowledgePurchaseResponse(d_2 billingResult);
}
