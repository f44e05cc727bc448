/*
 * Connects to Play Billing and sells one lifetime in-app product and one monthly subscription.
 * Construction starts the service connection, and once setup reports OK it queries product details
 * and existing purchases. Detail results fill two in-memory SkuDetails lists, which the purchase
 * methods use to launch the billing flow, and they set price strings on the premium activity.
 * Ownership is cached as booleans in the "BillingPrefs" preferences under each product id, which
 * shouldApplyMonetization and isPremiumOneMonthSubscribed read, while onPurchasesUpdated only
 * tries to acknowledge purchased items and logs the outcome.
 */
package app.billing

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities.NenoSoftPremiumActivity

import f2.a_2
import f2.b_2
import f2.c_2
import f2.d_2
import f2.g_2
import f2.h_2
import f2.k_2
import f2.m_2
import f2.n_2
import f2.r_2
import f2.u_2

import n4.i_2

/**
 * Passed as `this` to the BillingClientImpl constructor, so billing purchase updates are delivered
 * to onPurchasesUpdated below.
 */
class AppBillingHelper(private val activityContext: Context) : g_2 {
    /**
     * Assigned inside initBillingHelper during construction; every query and purchase method goes
     * through it.
     */
    private lateinit var mBillingClient: BillingClient
    private val TAG = "AppBillingHelper:"
    private lateinit var mBillingPreferences: SharedPreferences
    /**
     * Filled by the in-app details callback; entries are appended and never cleared, so
     * purchaseAdsPlan always uses the first detail ever received.
     */
    private val mListOfPurchases: ArrayList<SkuDetails> = ArrayList()
    /**
     * Filled the same way by callAvailableSubscriptions and read at index 0 by
     * purchasePremiumOneMonthSubscribed.
     */
    private val listOfSubscriptions: ArrayList<SkuDetails> = ArrayList()

    /**
     * Kotlin runs initializers in declaration order, so TAG and both lists already exist here, but
     * finalAcknowledgeListener below is assigned only after setup has started.
     */
    init {
        initBillingHelper()
    }

    /**
     * Handed to the acknowledge call; it only logs the returned result through the companion
     * helper.
     */
    private val finalAcknowledgeListener: b_2 =
        b_2 { billingResult -> logFinalAcknowledgeResult(this, billingResult) }

    /**
     * This need to be called once the user buy the product
     * first parameter is the purchase
     */
    private fun afterInAppPurchaseCall(purchase: Purchase) {
        // Purchases in any other state, such as pending, are skipped and left unacknowledged.
        if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
            // The default of true means a purchase JSON with no "acknowledged" key is treated as
            // already acknowledged, so nothing is sent for it.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                Log.d(TAG, "Acknowledging: ${purchase.b()[0]}")
                val purchaseJson = purchase.c
                // Falls back to "purchaseToken" when "token" is absent; if both are absent the
                // value is empty, which the isEmpty branch below reports.
                val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgePurchaseParams = a_2()
                acknowledgePurchaseParams.a = purchaseToken

                // Cast to the implementation to reach its internal fields; each branch of the
                // chain below logs a fixed result and stops, so only one outcome is logged per
                // purchase.
                val billingClient = mBillingClient as BillingClientImpl
                if (!billingClient.isReady()) {
                    logFinalAcknowledgeResult(this, n_2.l)
                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                    i_2.f("BillingClient", "Please provide a valid purchase token.")
                    logFinalAcknowledgeResult(this, n_2.i)
                } else if (!billingClient.k) {
                    logFinalAcknowledgeResult(this, n_2.b)
                } else if (billingClient.i(
                        u_2(billingClient, acknowledgePurchaseParams, finalAcknowledgeListener),
                        30000L,
                        k_2(finalAcknowledgeListener),
                        billingClient.e()
                    ) == null
                ) {
                    // When the scheduling call returns null its fallback result is logged here;
                    // otherwise the outcome arrives later through finalAcknowledgeListener.
                    logFinalAcknowledgeResult(this, billingClient.g())
                }
            }
        }
    }

    /**
     * Returns true when neither the lifetime product nor the monthly subscription is owned
     */
    fun shouldApplyMonetization(): Boolean {
        // These keys are the product ids, the same ones the purchase query callbacks write from
        // purchase.b()[0].
        val one = mBillingPreferences.getBoolean("np_keyboard_premium", false)
        val two = mBillingPreferences.getBoolean("np_keyboard_monthly", false)
        // Missing keys read as false, so a fresh install returns true until a query caches
        // ownership; for example monthly cached true and premium false gives false.
        return if (one || two) {
            false
        } else {
            true
        }
    }

    /**
     * Returns whether the monthly subscription is stored as owned
     */
    fun isPremiumOneMonthSubscribed(): Boolean {
        // Reads the cached flag, not the live subscription state.
        return mBillingPreferences.getBoolean("np_keyboard_monthly", false)
    }

    /**
     * Purchasing monthly plan 1
     */
    fun purchasePremiumOneMonthSubscribed() {
        Log.d(TAG, "Purchasing Subscription 1")
        // The list stays empty until the subscription details callback runs, so calling this
        // earlier only logs.
        if (listOfSubscriptions.size > 0) {
            val builder = BillingFlowParams.Builder()
            val skuDetails = listOfSubscriptions[0]
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.add(skuDetails)
            // The flow is built from a one-item list holding the first subscription detail.
            builder.a = skuDetailsList
            val flowParams = builder.build()

            // A Context that is not an Activity makes this cast throw ClassCastException.
            val responseCode = mBillingClient.launchBillingFlow(activityContext as Activity, flowParams)
            // Only the launch result is logged; the purchase itself is reported later to
            // onPurchasesUpdated.
            Log.d(TAG, "Billing Response Code: ${responseCode.a}")
        } else {
            Log.d(TAG, "Nothing to subscribe 1")
        }
    }

    /**
     * Purchasing product 1
     */
    fun purchaseAdsPlan() {
        Log.d(TAG, "Purchasing Ads")
        // Same rule as the subscription path: nothing happens until in-app details have arrived.
        if (mListOfPurchases.size > 0) {
            val builder = BillingFlowParams.Builder()
            val skuDetails = mListOfPurchases[0]
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.add(skuDetails)
            builder.a = skuDetailsList
            val flowParams = builder.build()

            val responseCode = mBillingClient.launchBillingFlow(activityContext as Activity, flowParams)
            Log.d(TAG, "Billing Response Code: ${responseCode.a}")
        } else {
            Log.d(TAG, "Nothing to purchase")
        }
    }

    /**
     * A method initBillingHelper, to initialize all the billing Settings
     */
    private fun initBillingHelper() {
        // These preferences hold the ownership flags written by the purchase query callbacks.
        mBillingPreferences = activityContext.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE)
        if (activityContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        val billingClient = BillingClientImpl(true, activityContext, this)
        mBillingClient = billingClient

        val billingClientStateListener = object : c_2 {
            override fun onBillingSetupFinished(billingResult: d_2) {
                // Only an OK result starts the four queries; failures and disconnects are just
                // logged, with no retry.
                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing is successfully Connected")
                    // All four calls are asynchronous, so their callbacks may finish in any order.
                    callForAllInAppProducts()
                    callAvailableSubscriptions()
                    callForAllPurchasedProducts()
                    callForAllSubscriptions()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Billing is  Disconnected")
            }
        }

        // Each early branch passes a fixed result straight to the listener, which starts the
        // queries only if that result is OK.
        if (billingClient.isReady()) {
            i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClientStateListener.onBillingSetupFinished(n_2.k)
        } else if (billingClient.a == 1) {
            i_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
            billingClientStateListener.onBillingSetupFinished(n_2.d)
        } else if (billingClient.a == 3) {
            i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            billingClientStateListener.onBillingSetupFinished(n_2.l)
        } else {
            // Set to 1 before binding, so a repeat call takes the branch above; it is reset to 0
            // when binding fails.
            billingClient.a = 1
            // Register the purchases-updated receiver only once
            val broadcastManager = billingClient.d
            val receiver = broadcastManager.j as r_2
            val receiverContext = broadcastManager.i as Context
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            // The receiver's flag keeps it from being registered more than once.
            if (!receiver.b) {
                receiverContext.registerReceiver(receiver.c.j as r_2, filter)
                receiver.b = true
            }
            i_2.e("BillingClient", "Starting in-app billing setup.")
            // The connection object wraps the listener and is passed to bindService, so a
            // successful bind reports setup through it.
            billingClient.g = m_2(
               billingClient,
                billingClientStateListener
            )
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Only services in the Play Store package that answer the bind action are found, and
            // only the first match is used.
            val billingServices =
                billingClient.e.packageManager.queryIntentServices(intent, 0)
            if (billingServices != null && !billingServices.isEmpty()) {
                val serviceInfo = billingServices[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val className = serviceInfo.name
                    // A match from another package or without a class name is refused and falls
                    // through to the failure path.
                    if ("com.android.vending" != packageName || className == null) {
                        i_2.f("BillingClient", "The device doesn't have valid Play Store.")
                    } else {
                        val component = ComponentName(
                            packageName,
                            className
                        )
                        // The explicit copy carries the resolved component plus the library
                        // version extra.
                        val explicitServiceIntent = Intent(intent)
                        explicitServiceIntent.component = component
                        explicitServiceIntent.putExtra(
                            "playBillingLibraryVersion",
                            billingClient.b
                        )
                        // Flag value 1 is Context.BIND_AUTO_CREATE.
                        if (billingClient.e.bindService(
                                explicitServiceIntent,
                                billingClient.g,
                                1
                            )
                        ) {
                            i_2.e("BillingClient", "Service was bonded successfully.")
                            // Success returns here, and the setup result arrives later through the
                            // connection object.
                            return
                        }
                        i_2.f("BillingClient", "Connection to Billing service is blocked.")
                    }
                }
            }
            // Reached on every failure: no matching service, null serviceInfo, wrong package or a
            // refused bind.
            billingClient.a = 0
            i_2.e("BillingClient", "Billing service unavailable on device.")
            billingClientStateListener.onBillingSetupFinished(n_2.c)
        }
    }

    /**
     * queryForAllInApps
     */
    private fun callForAllInAppProducts() {
        val productList: MutableList<String> = ArrayList()
        // This id must match the preference key checked by shouldApplyMonetization.
        productList.add("np_keyboard_premium")

        val params = h_2()
        params.a = BillingClient.SkuType.INAPP
        params.b = ArrayList(productList)

        // The callback runs when the asynchronous details query completes.
        f2.i_2 { result, skuDetailsList ->
            Log.i(TAG, "onSkuDetailsResponse ${result.a}")

            run {
                if (skuDetailsList != null) {
                    for (skuObj in skuDetailsList) {
                        mListOfPurchases.add(skuObj)
                        Log.i(TAG, skuObj.toString())
                    }
                    try {
                        // Reads "price" from the first detail's JSON, so a price of 1.99 gives
                        // "(1.99/Lifetime)"; the catch swallows the index error when no detail
                        // came back.
                        NenoSoftPremiumActivity.priceLifeTimeString = "(${mListOfPurchases[0].b.optString("price")}/Lifetime)"
                    } catch (e: Exception) {
                    }
                } else {
                    Log.i(TAG, "No skus found from query")
                }
            }
        }.let { mBillingClient.querySkuDetailsAsync(params, it) }
    }

    /**
     * queryForAllSubscriptions
     */
    private  fun callAvailableSubscriptions(){
        val productList: MutableList<String> = ArrayList()
        // Must match the key read by isPremiumOneMonthSubscribed.
        productList.add("np_keyboard_monthly")

        val params = h_2()
        params.a = BillingClient.SkuType.SUBS
        params.b = ArrayList(productList)

        f2.i_2 { result, skuDetailsList ->
            Log.i(TAG, "onSkuDetailsResponse ${result.a}")

            run {
                if (skuDetailsList != null) {
                    for (skuObj in skuDetailsList) {
                        listOfSubscriptions.add(skuObj)
                        Log.i(TAG, skuObj.toString())
                    }
                    try {
                        // Same pattern with "/Monthly", for example "(1.99/Monthly)".
                        NenoSoftPremiumActivity.priceOneMonthString = "(${listOfSubscriptions[0].b.optString("price")}/Monthly)"
                    } catch (e: Exception) {
                    }
                } else {
                    Log.i(TAG, "No skus found from query")
                }
            }
        }.let { mBillingClient.querySkuDetailsAsync(params, it) }
    }

    /**
     * queryForAllSubscriptions
     */
    fun callForAllSubscriptions() {
        // Refreshes the cached flags for subscriptions returned by the query.
        mBillingClient.queryPurchasesAsync(
            BillingClient.SkuType.SUBS
        ) { billingResult, listPurchases ->
            run {
                // A response code of 0 equals BillingResponseCode.OK.
                if (billingResult.a == 0) {
                    if (listPurchases.size > 0) {
                        for (purchase in listPurchases) {
                            if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                                // IAP STATE: on purchased
                                Log.d(TAG, "Subscribed: ${purchase.b()[0]}")
                                // Each returned purchase is stored under its first product id,
                                // true when purchased and false otherwise; ids not returned keep
                                // their old value.
                                mBillingPreferences.edit().putBoolean(purchase.b()[0], true).apply()
                            } else {
                                // IAP STATE: Not purchased
                                mBillingPreferences.edit().putBoolean(purchase.b()[0], false).apply()
                                Log.d(TAG, "Not Subscribed: ${purchase.b()[0]}")
                            }
                        }
                    } else {
                        Log.d(TAG, "List Purchase Null 2 $listPurchases")
                    }
                } else {
                    Log.d(TAG, "Billing Checker Failed 2: ${billingResult.a}")
                }
            }
        }
    }

    /**
     * queryForAllPurchasedProducts
     */
    fun callForAllPurchasedProducts() {
        // Refreshes the cached flags for in-app products returned by the query.
        mBillingClient.queryPurchasesAsync(
            BillingClient.SkuType.INAPP
        ) { billingResult, listAllInApps ->
            run {
                if (billingResult.a == 0) {
                    if (listAllInApps.size > 0) {
                        for (purchase in listAllInApps) {
                            if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                                // IAP STATE: on purchased
                                Log.d(TAG, "Purchased: ${purchase.b()[0]}")
                                // Writes true under the product id, which makes
                                // shouldApplyMonetization return false.
                                mBillingPreferences.edit().putBoolean(purchase.b()[0], true).apply()
                            } else {
                                // IAP STATE: Not purchased
                                mBillingPreferences.edit().putBoolean(purchase.b()[0], false).apply()
                                Log.d(TAG, "Not Purchased: ${purchase.b()[0]}")
                            }
                        }
                    } else {
                        Log.d(TAG, "List Purchase Null 1 $listAllInApps")
                    }
                } else {
                    Log.d(TAG, "Billing Checker Failed 1: ${billingResult.a}")
                }
            }
        }
    }

    /**
     * purchase Response the billing update
     */
    override fun onPurchasesUpdated(billingResult: d_2, purchases: MutableList<Purchase>?) {
        // Branches are tried in order, so OK with a null list falls through to the last branch and
        // logs "other error: 0".
        when {
            (billingResult.a == BillingClient.BillingResponseCode.OK && purchases != null) -> {
                for (purchase in purchases) {
                    Log.d(TAG, " Purchased : ${purchase.b()[0]}")
                    // Preferences are not updated here; the cached flags change only when the
                    // purchase queries run again.
                    afterInAppPurchaseCall(purchase)
                }

            }
            (billingResult.a == BillingClient.BillingResponseCode.USER_CANCELED) -> Log.d(TAG, "Billing Cancelled")
            (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) -> Log.d(TAG, "Billing Purchased Already")
            else -> Log.d(TAG, "Billing other error: ${billingResult.a}")
        }

    }

    companion object {

        /**
         * Takes the instance because it needs the private TAG of that object.
         */
        fun logFinalAcknowledgeResult(instance: AppBillingHelper, billingResult: d_2) {
            Log.d(instance.TAG, "finalAcknowledgeListener Purchase : ${billingResult.a}")
        }

    }

}
