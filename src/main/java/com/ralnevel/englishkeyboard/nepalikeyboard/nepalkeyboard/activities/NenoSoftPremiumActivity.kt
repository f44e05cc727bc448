/*
 * Shows the premium purchase screen. It fills two price labels from shared companion strings and
 * wires the monthly, lifetime and terms views to this activity's onClick. Purchases are handed to
 * an AppBillingHelper built in initViews, and the toolbar home arrow acts as back. The views and
 * the helper are lateinit, so onClick relies on initViews having run in onCreate first.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.billing.AppBillingHelper
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

class NenoSoftPremiumActivity : AppCompatActivity(),View.OnClickListener {

   var mToolbar: Toolbar? = null
    private  lateinit var btnSubscribeMonthly:TextView
    private  lateinit var btnPurchaseLifeTime:TextView
    private  lateinit var tvTermsLink:TextView

    private lateinit var purchaseHelper:AppBillingHelper
    // in-app purchase values
    private  lateinit var priceOneMonth: TextView
    private  lateinit var priceLifeTime: TextView
    /**
     * These strings are shared by every instance and read once in initViews. A price set after
     * that is not shown until the screen is created again, and "0" is displayed if nothing has set
     * them.
     */
    companion object {
        var priceOneMonthString = "0"
        var priceLifeTimeString = "0"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nenosoft_premium_activity)
        initViews()

    }
    private fun initViews() {
        title = "Premium Version"
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // The helper is created before any click listener is attached, so onClick never sees it
        // uninitialised.
        purchaseHelper=AppBillingHelper(this)
        priceOneMonth=findViewById(R.id.priceOneMonth)
        btnSubscribeMonthly=findViewById(R.id.btnPurchaseMonthly)
        priceLifeTime=findViewById(R.id.priceLifeTime)
        btnPurchaseLifeTime=findViewById(R.id.btnPurchaseLifeTime)
        tvTermsLink=findViewById(R.id.tvTermsLink)

        priceOneMonth.text= priceOneMonthString
        priceLifeTime.text=  priceLifeTimeString

        tvTermsLink.setOnClickListener(this)
        btnSubscribeMonthly.setOnClickListener(this)
        btnPurchaseLifeTime.setOnClickListener(this)

    }

     override fun onClick(view: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (view?.id) {
            R.id.btnPurchaseMonthly -> {
                purchaseHelper.purchasePremiumOneMonthSubscribed()
            }
            R.id.btnPurchaseLifeTime -> {
                purchaseHelper.purchaseAdsPlan()
            }
            R.id.tvTermsLink -> {
                goToSubTermsConditions()
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToSubTermsConditions(){
        // Any exception, for example when no app can open the link, is caught and ignored, so the
        // tap silently does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sub_privacy_policy_link))))
        }catch (e:Exception){}
    }
}
