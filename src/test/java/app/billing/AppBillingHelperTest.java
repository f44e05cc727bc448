/*
 * Drives AppBillingHelper through NenoSoftPremiumActivity under Robolectric. The store's products,
 * purchases and acknowledged tokens are held in static tables on BillingClientImpl. Whether the
 * client can connect depends on makeStoreBindable registering the store's billing service.
 * Assertions read what the helper logged under the tag AppBillingHelper:, the flags it wrote to
 * BillingPrefs, and the prices it left on the activity's companion. Connections and broadcasts
 * complete only once the main looper is idled.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities.NenoSoftPremiumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppBillingHelperTest {
    /**
     * The store tables and companion prices are static, so they are reset after every test to keep
     * one test's data out of the next.
     */
    @After
    public void clearStore() {
        BillingClientImpl.products.clear();
        BillingClientImpl.purchases.clear();
        BillingClientImpl.acknowledged.clear();
        NenoSoftPremiumActivity.Companion.setPriceLifeTimeString("0");
        NenoSoftPremiumActivity.Companion.setPriceOneMonthString("0");
    }

    /**
     * Returns the messages in the order they were logged; they build up over the whole test.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Lets the billing bind intent resolve to a service in the store's package. Without this, the
     * client logs that billing is unavailable and the helper logs nothing.
     */
    private static void makeStoreBindable() {
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
    }

    private static void putProducts() throws JSONException {
        BillingClientImpl.products.put("inapp", Arrays.asList(new SkuDetails("{\"productId\":\"np_keyboard_premium\",\"price\":\"$9.99\"}")));
        BillingClientImpl.products.put("subs", Arrays.asList(new SkuDetails("{\"productId\":\"np_keyboard_monthly\",\"price\":\"$1.99\"}")));
    }

    /**
     * For example, purchase("np_keyboard_premium", 0, "t1", true) gives
     * {"productId":"np_keyboard_premium","purchaseState":0,"purchaseToken":"t1","acknowledged":true}.
     */
    private static String purchase(String id, int state, String token, boolean acknowledged) {
        return "{\"productId\":\"" + id + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token
                + "\",\"acknowledged\":" + acknowledged + "}";
    }

    /**
     * Idling the main looper delivers the broadcast before the caller asserts.
     */
    private static void sendUpdate(int code, String... purchases) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", code)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(purchases))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsAndQueriesOnlyWhenTheStoreServiceIsBindable() {
        Activity premium = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("BillingClient").contains("Billing service unavailable on device."));
        assertEquals(Collections.emptyList(), logs("AppBillingHelper:"));

        makeStoreBindable();
        // A helper built after the store becomes bindable connects. With empty tables it logs two
        // product detail responses and two empty purchase lists.
        new AppBillingHelper(premium);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Billing is successfully Connected", "onSkuDetailsResponse 0",
                "onSkuDetailsResponse 0", "List Purchase Null 1 []", "List Purchase Null 2 []"), logs("AppBillingHelper:"));
    }

    @Test
    public void ownedProductsAreStoredAndSwitchMonetizationOff() throws JSONException {
        Activity premium = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        SharedPreferences prefs = premium.getSharedPreferences("BillingPrefs", 0);
        // This helper is built before the store is bindable, so it answers from BillingPrefs
        // alone. With no flag, monetization applies; a true np_keyboard_monthly flag turns it off.
        AppBillingHelper unconnected = new AppBillingHelper(premium);
        assertTrue(unconnected.shouldApplyMonetization());
        prefs.edit().putBoolean("np_keyboard_monthly", true).commit();
        assertFalse(unconnected.shouldApplyMonetization());
        assertTrue(unconnected.isPremiumOneMonthSubscribed());

        BillingClientImpl.purchases.put("inapp", Arrays.asList(new Purchase(purchase("np_keyboard_premium", 0, "t1", true))));
        BillingClientImpl.purchases.put("subs", Arrays.asList(new Purchase(purchase("np_keyboard_monthly", 4, "t2", false))));
        makeStoreBindable();
        // After connecting, the state 0 premium purchase is stored as true. The monthly flag, set
        // true above, is written back as false for the state 4 purchase.
        AppBillingHelper helper = new AppBillingHelper(premium);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("np_keyboard_premium", false));
        // The default is true, so this passes only if false was actually written.
        assertFalse(prefs.getBoolean("np_keyboard_monthly", true));
        assertFalse(helper.isPremiumOneMonthSubscribed());
        // Monetization stays off because the lifetime flag alone stops it.
        assertFalse(helper.shouldApplyMonetization());
    }

    @Test
    public void purchasesUpdatedAcknowledgesOnlyAnUnacknowledgedPurchase() {
        makeStoreBindable();
        Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // t1 is the only purchase that has state 0, is unacknowledged and has a token. t2 is
        // already acknowledged, t3 has state 4, and the last one has an empty token.
        sendUpdate(0, purchase("np_keyboard_premium", 0, "t1", false), purchase("np_keyboard_premium", 0, "t2", true),
                purchase("np_keyboard_monthly", 4, "t3", false), purchase("np_keyboard_monthly", 0, "", false));
        assertEquals(Arrays.asList("t1"), BillingClientImpl.acknowledged);
        List<String> logs = logs("AppBillingHelper:");
        // Results 0 and 5 are both logged, though only t1 reaches the acknowledged list.
        assertTrue(logs.contains("finalAcknowledgeListener Purchase : 0"));
        assertTrue(logs.contains("finalAcknowledgeListener Purchase : 5"));
    }

    @Test
    public void purchasesUpdatedErrorsTakeTheirBranches() {
        // No store is bindable here, so the client is not connected.
        Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup();
        sendUpdate(0, purchase("np_keyboard_premium", 0, "t1", false));
        sendUpdate(1);
        sendUpdate(7);
        // A state 0 purchase is still logged and acknowledged, but the listener gets -1 and
        // nothing is recorded. Codes 1 and 7 each log their own line, in order.
        assertEquals(Collections.emptyList(), BillingClientImpl.acknowledged);
        assertEquals(Arrays.asList(" Purchased : np_keyboard_premium", "Acknowledging: np_keyboard_premium",
                "finalAcknowledgeListener Purchase : -1", "Billing Cancelled", "Billing Purchased Already"), logs("AppBillingHelper:"));
    }

    @Test
    public void storePricesReachTheNextPremiumScreen() throws JSONException {
        makeStoreBindable();
        putProducts();
        // This screen's helper fetches both products and writes the formatted prices to the
        // companion, as in ($9.99/Lifetime).
        Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("($9.99/Lifetime)", NenoSoftPremiumActivity.Companion.getPriceLifeTimeString());
        assertEquals("($1.99/Monthly)", NenoSoftPremiumActivity.Companion.getPriceOneMonthString());

        // A screen created afterwards picks up the companion prices during setup, so no looper
        // idle is needed before checking its text views.
        Activity premium = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        assertEquals("($9.99/Lifetime)", ((TextView) premium.findViewById(R.id.priceLifeTime)).getText().toString());
        assertEquals("($1.99/Monthly)", ((TextView) premium.findViewById(R.id.priceOneMonth)).getText().toString());
    }

    @Test
    public void buttonsBuyThroughTheHelperAndTheLinkOpensTheTerms() throws JSONException {
        Activity premium = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        // Without a connection, each button logs its attempt and that there is nothing to buy.
        premium.findViewById(R.id.btnPurchaseMonthly).performClick();
        premium.findViewById(R.id.btnPurchaseLifeTime).performClick();
        premium.findViewById(R.id.tvTermsLink).performClick();
        Intent terms = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(premium.getString(R.string.sub_privacy_policy_link), terms.getDataString());
        assertEquals(Arrays.asList("Purchasing Subscription 1", "Nothing to subscribe 1", "Purchasing Ads", "Nothing to purchase"),
                logs("AppBillingHelper:"));

        makeStoreBindable();
        putProducts();
        Activity withStore = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        withStore.findViewById(R.id.btnPurchaseMonthly).performClick();
        withStore.findViewById(R.id.btnPurchaseLifeTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The logs span the whole test, but the first half logs neither of these lines, so each
        // count of 2 comes from the two clicks with the store connected.
        List<String> logs = logs("AppBillingHelper:");
        assertEquals(2, Collections.frequency(logs, "Billing Response Code: 1"));
        assertEquals(2, Collections.frequency(logs, "Billing Cancelled"));
    }
}
