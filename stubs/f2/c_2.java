// Stand-in for Play Billing's BillingClientStateListener (setup listener).
package f2;

public interface c_2 {
    void onBillingSetupFinished(d_2 billingResult);

    void onBillingServiceDisconnected();
}
