/*
 * Hosts the app's main screen: it inflates the layout, connects the bottom navigation to the nav
 * host, and shows or hides the bottom bar and banner container as destinations change. A one-time
 * in-app product that removes ads is handled through a BillingClient built on a background
 * coroutine. Once setup succeeds, product details are loaded into productDetailsList and owned
 * purchases are re-checked, and each purchase found goes through verifyPurchase, which writes the
 * remove-ad flag in Pref. That flag decides whether the banner is added in onCreate and whether
 * the Mobile Ads SDK starts after consent is gathered.
 */
package com.norvotia.crazyenglish

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.databinding.ActivityMainBinding
import com.norvotia.crazyenglish.helper.recentToListen
import com.norvotia.crazyenglish.ui.ads.BannerAd
import com.norvotia.crazyenglish.ui.ads.GoogleConsentManager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.library.media.helper.ServiceHelper
import com.library.media.ui.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.codechimp.apprater.AppRater

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Supplied by Hilt; its visibility is set to true on every listed destination, so the mini
     * player stays shown on all of them.
     */
    @Inject
    lateinit var miniPlayerModel: PlayerViewModel
    @Inject
    lateinit var serviceHelper: ServiceHelper

    internal lateinit var binding: ActivityMainBinding

    // Google BillingClient
    private lateinit var billingClient: BillingClient
    /**
     * Filled only by a successful, non-empty product query; launchPurchaseFlow stays a no-op while
     * it is empty.
     */
    private val productDetailsList: MutableList<ProductDetails> = mutableListOf()

    // Google Ads SDK
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Owns the banner view placed in binding.bannerAd and must receive the pause, resume and
     * destroy lifecycle calls below.
     */
    private val bannerAd = BannerAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gather the GDPR consent
        googleMobileAdsConsent()

        installSplashScreen()

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val navView: BottomNavigationView = binding.bottomNavigationView
        val navController = findNavController(R.id.nav_host_fragment_activity_main)

        navView.setupWithNavController(navController)

        lifecycleScope.launch {
            // Destinations not named in either branch leave the bottom bar and banner visibility
            // as they were.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    // Top-level tabs keep the bottom bar and hide the banner.
                    R.id.navigation_home, R.id.navigation_more -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            navView.visibility = View.VISIBLE
                            miniPlayerModel.setVisibility(isVisible = true)
                            binding.apply {
                                bannerAd.visibility = View.GONE
                            }
                        }
                    }
                    // Detail and quiz screens hide the bottom bar to make room and show the banner
                    // container instead.
                    R.id.cate_fragment, R.id.items_fragment, R.id.content_fragment, R.id.quizFragment, R.id.pronunciationFragment, R.id.pronunciationDetailFragment -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            navView.visibility = View.GONE
                            miniPlayerModel.setVisibility(isVisible = true)
                            binding.apply {
                                bannerAd.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Tapping the mini player opens the listening screen for the most recent item through
            // recentToListen.
            findViewById<View>(R.id.fragment_min_player).setOnClickListener {
                recentToListen(this@MainActivity)
            }
        }

        // Billing runs even when ads are already removed, so a refunded or changed purchase can
        // reset the flag.
        establishConnection()

        // Show the ads
        if (!Pref.isRemoveAd(this)) {
            // The container is cleared first so repeated onCreate calls, for example after a
            // configuration change, do not stack several banners.
            binding.bannerAd.apply {
                // remove all views added if any
                removeAllViews()
                // The callback hands back a View visibility constant, so the container hides
                // itself when the banner has nothing to show.
                val view = bannerAd.bannerAd(this@MainActivity) { isVisible ->
                    this.visibility = isVisible
                }

                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = Gravity.CENTER
                addView(view, layoutParams)
            }
        }
        // Show the app rater dialog
        AppRater.app_launched(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    internal fun establishConnection() {
        // The builder and startConnection are called off the main thread; any exception is
        // swallowed, leaving billingClient unassigned.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The purchase listener receives results from launchPurchaseFlow; only an OK
                // result with at least one purchase reaches verifyPurchase.
                billingClient =
                    BillingClient.newBuilder(this@MainActivity)
                        .enablePendingPurchases()
                        .setListener { billingResult, purchaseList ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList?.isNotEmpty() == true) {
                                for (purchase in purchaseList) {
                                    verifyPurchase(purchase)
                                }
                            }
                        }
                        .build()

                // Set up a BillingClientStateListener to handle state changes
                billingClient.startConnection(object : BillingClientStateListener {
                    // Rebuilds a new client and reconnects, replacing the billingClient reference.
                    override fun onBillingServiceDisconnected() {
                        // Retry connection setup if disconnected
                        establishConnection()
                    }

                    // Non-OK setup results are ignored, so neither product details nor purchases
                    // are loaded in that case.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                // Query product details
                                queryProducts()
                                // Query purchases
                                checkPurchased()
                            }
                        }
                    }
                })
            } catch (_: Exception) {
            }
        }

    }

    // Retrieve purchases information
    internal fun queryProducts() {
        // Specify the product IDs you want to retrieve
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Pref.getItemSku(this))
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        // Query product details from Google Play Store
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient.queryProductDetailsAsync(params) { billingResult, list ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // An empty result keeps the previously loaded details instead of wiping them.
                    if (list.isNotEmpty()) {
                        productDetailsList.clear()
                        productDetailsList.addAll(list)
                    }
                }

                else -> return@queryProductDetailsAsync
            }
        }
    }

    internal fun checkPurchased() {
        // Returns quietly when the client is not connected yet; onBillingSetupFinished calls this
        // again once setup succeeds.
        if (!billingClient.isReady) {
            return
        }

        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

        billingClient.queryPurchasesAsync(
            queryPurchasesParams
        ) { billingResult: BillingResult, purchasesList: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList.isNotEmpty()) {
                // Each purchase overwrites the remove-ad flag, so when several are returned the
                // last one processed decides it.
                for (purchase in purchasesList) {
                    verifyPurchase(purchase)
                }
            }
        }
    }

    private fun verifyPurchase(purchase: Purchase) {
        // Pending or unspecified purchases fall to the else branch and switch ads back on.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Mark the item as purchased
            Pref.setRemoveAd(this, true)
            // Acknowledge the purchase
            if (!purchase.isAcknowledged) {
                // Only unacknowledged purchases are acknowledged, so re-checking at each launch
                // does not repeat the call.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // The acknowledgement result is not inspected.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { p0: BillingResult -> }
            }

        } else {
            // Mark the item as not purchased
            Pref.setRemoveAd(this, false)
        }
    }

    /**
     * Starts a purchase of the first loaded product; it does nothing until the client is connected
     * and product details have arrived.
     */
    fun launchPurchaseFlow() {
        // Check if the billing client is ready
        if (!billingClient.isReady || productDetailsList.isEmpty()) return

        // Define the product details
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList[0]).build()
            )
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        // Launch the billing flow to initiate the purchase
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /***
     * Google Mobile Ads SDK
     */

    private fun googleMobileAdsConsent() {
        val googleConsentManager = GoogleConsentManager.getInstance(applicationContext)

        // gatherConsent may finish after the immediate check below, so both paths may call
        // initializeMobileAdsSdk and rely on its once-only guard.
        googleConsentManager.gatherConsent(this) { error ->
            if (googleConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
        }

        // Initialize the Mobile Ads SDK right away if ads can already be requested
        if (googleConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }

    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first call sees false, stores true and continues;
        // every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        if (!Pref.isRemoveAd(this)) {
            // The flag is already true, so if ads are removed here the SDK is not started later in
            // this activity even if the flag changes.
            MobileAds.initialize(this) {}

            (application as CESApp).loadAd(this)
        }
    }

    /**
     * Paired with onStop, so the media browser connection exists only while the activity is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        serviceHelper.initializeBrowser()
    }

    override fun onStop() {
        // Released before super.onStop so the connection is closed while the activity is still in
        // a valid state.
        serviceHelper.releaseFuture()
        super.onStop()
    }

    /**
     * Banner refresh is paused while the activity is not in the foreground and resumed in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        bannerAd.pauseAd(this)
    }

    override fun onResume() {
        super.onResume()
        bannerAd.resumeAd(this)
    }

    override fun onDestroy() {
        // endConnection is only called on a connected client, and the banner is destroyed before
        // the activity is torn down.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        bannerAd.destroyAd()
        super.onDestroy()
    }

}
