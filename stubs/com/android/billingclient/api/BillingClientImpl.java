// Stand-in for Play Billing's BillingClientImpl: no store here, it answers unpaid from its own (empty) state.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import f2.d_2;
import f2.g_2;
import f2.h_2;
import f2.i_2;
import f2.j_2;
import f2.m_2;
import f2.n_2;
import f2.s_2;

/**
 * Never connects to the Play Store: isReady stays false until field a is set to 2 from outside,
 * where the library gets there through startConnection, and products and purchases come from the
 * static maps instead of the store.
 */
public class BillingClientImpl extends BillingClient {
    /** Products for sale, by SkuType; empty unless a test fills it. */
    public static final Map<String, List<SkuDetails>> products = new HashMap<>();
    /** Purchases owned, by SkuType; empty unless a test fills it. */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();
    /** Purchase tokens acknowledged through this client. */
    public static final List<String> acknowledged = new ArrayList<>();

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a = 0;
    public final String b = "4.0.0";
    public final s_2 d;
    public final Context e;
    public m_2 g;
    /** Acknowledge feature supported. */
    public boolean k = true;

    private final g_2 purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(boolean enablePendingPurchases, Context context, g_2 purchasesUpdatedListener) {
        Context appContext = context.getApplicationContext();
        this.e = appContext != null ? appContext : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.d = new s_2(this.e, purchasesUpdatedListener);
    }

    public boolean isReady() {
        return a == 2;
    }

    public Handler e() {
        return mainHandler;
    }

    /** The result to report when a request could not be run. */
    public d_2 g() {
        if (a == 0 || a == 3) {
            return n_2.l;
        }
        return new d_2(BillingResponseCode.ERROR, "The billing request could not be run.");
    }

    public <T> Future<T> i(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (!isReady()) {
            return null;
        }
        FutureTask<T> task = new FutureTask<>(callable);
        handler.post(task);
        handler.postDelayed(() -> {
            if (task.cancel(true) && onTimeout != null) {
                onTimeout.run();
            }
        }, timeoutMillis);
        return task;
    }

    @Override
    public d_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return n_2.l;
        }
        // The library opens the Play purchase screen; this stub shows nothing and reports
        // USER_CANCELED, both as the return value and, posted to the main thread, to the purchases
        // listener.
        n4.i_2.e("BillingClient", "No store here: nothing bought for " + params.a);
        d_2 canceled = new d_2(BillingResponseCode.USER_CANCELED, "No store here: the purchase was not made.");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(canceled, null));
        return canceled;
    }

    @Override
    public void querySkuDetailsAsync(h_2 params, i_2 listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(n_2.l, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        List<SkuDetails> forSale = products.get(params.a);
        if (forSale != null && params.b != null) {
            for (SkuDetails details : forSale) {
                if (params.b.contains(details.b.optString("productId"))) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(n_2.k, found));
    }

    @Override
    public void queryPurchasesAsync(String skuType, j_2 listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(n_2.l, new ArrayList<>()));
            return;
        }
        List<Purchase> owned = purchases.get(skuType);
        List<Purchase> copy = owned != null ? new ArrayList<>(owned) : new ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(n_2.k, copy));
    }
}
