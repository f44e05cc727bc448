package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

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
public class NenoSoftPremiumActivityTest {
    @After
    public void clearStore() {
        BillingClientImpl.products.clear();
        NenoSoftPremiumActivity.Companion.setPriceLifeTimeString("0");
        NenoSoftPremiumActivity.Companion.setPriceOneMonthString("0");
    }

    private static void openStoreWithProducts() throws JSONException {
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
        BillingClientImpl.products.put("inapp", Arrays.asList(new SkuDetails("{\"productId\":\"np_keyboard_premium\",\"price\":\"$9.99\"}")));
        BillingClientImpl.products.put("subs", Arrays.asList(new SkuDetails("{\"productId\":\"np_keyboard_monthly\",\"price\":\"$1.99\"}")));
    }

    private static List<String> helperLogs() {
        return ShadowLog.getLogsForTag("AppBillingHelper:").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void storePricesReachTheNextPremiumScreen() throws JSONException {
        openStoreWithProducts();
        Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("($9.99/Lifetime)", NenoSoftPremiumActivity.Companion.getPriceLifeTimeString());
        assertEquals("($1.99/Monthly)", NenoSoftPremiumActivity.Companion.getPriceOneMonthString());

        Activity premium = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        assertEquals("($9.99/Lifetime)", ((TextView) premium.findViewById(R.id.priceLifeTime)).getText().toString());
        assertEquals("($1.99/Monthly)", ((TextView) premium.findViewById(R.id.priceOneMonth)).getText().toString());
    }

    @Test
    public void buttonsBuyThroughTheHelperAndTheLinkOpensTheTerms() throws JSONException {
        Activity premium = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        premium.findViewById(R.id.btnPurchaseMonthly).performClick();
        premium.findViewById(R.id.btnPurchaseLifeTime).performClick();
        premium.findViewById(R.id.tvTermsLink).performClick();
        Intent terms = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(premium.getString(R.string.sub_privacy_policy_link), terms.getDataString());
        assertEquals(Arrays.asList("Purchasing Subscription 1", "Nothing to subscribe 1", "Purchasing Ads", "Nothing to purchase"),
                helperLogs());

        openStoreWithProducts();
        Activity withStore = Robolectric.buildActivity(NenoSoftPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        withStore.findViewById(R.id.btnPurchaseMonthly).performClick();
        withStore.findViewById(R.id.btnPurchaseLifeTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = helperLogs();
        assertEquals(2, Collections.frequency(logs, "Billing Response Code: 1"));
        assertEquals(2, Collections.frequency(logs, "Billing Cancelled"));
    }
}
