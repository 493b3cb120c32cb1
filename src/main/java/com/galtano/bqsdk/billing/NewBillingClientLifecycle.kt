/*
 * Keeps one Play Billing client per app process: it connects the client, loads product details
 * into per-product LiveData, works out a VIP flag from owned purchases and saves it in
 * preferences, and launches or restores purchases. Work begins when init creates the client and
 * `startConnectionIfNeeded` connects it. `onBillingSetupFinished` then runs the detail queries,
 * the purchase queries, any queued launches and any queued restores. After a disconnect, a backoff
 * timer on the main handler reconnects. `cachedSubs` and `cachedInapps` are filled by separate
 * async queries, and `recomputeVipFromUnion` merges them, while `processPurchases` acknowledges,
 * consumes and reports purchases on an executor.
 */
package com.galtano.bqsdk.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.network.NetworkDataSetting
import com.galtano.bqsdk.network.response.OrderData
import com.galtano.bqsdk.share.SharePreferenceManager
import com.galtano.bqsdk.utils.UtilsThread

import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import kotlin.math.min

/**
 * Singleton built only through `getInstance`; the object is its own purchases, connection, product
 * details and purchases-response listener, so every billing callback lands in this class.
 */
class NewBillingClientLifecycle private constructor(
    context: Context,
    private val listOfSubscriptionProducts: Set<String>,
    private val listOfInAppProducts: Set<String>,
    private val listOfConsumableProducts: Set<String>
) : DefaultLifecycleObserver,
    BillingClientStateListener, ProductDetailsResponseListener,
    PurchasesUpdatedListener, PurchasesResponseListener {

    private val TAG = "NewBillingClientLifecycle"

    /**
     * Only the application context is kept, so the long-lived instance holds no reference to the
     * caller's Activity.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Written under the lock in `ensureBillingClient` but read without a lock from callbacks and
     * public methods, hence volatile.
     */
    @Volatile private var billingClient: BillingClient? = null
    /**
     * Scratch copy: `recomputeVipFromUnion` reloads it from `prefManager.isVipMember` before
     * comparing, so the preference is what lasts.
     */
    private var isPremiumUser = false
    /**
     * Keys are fixed in init to the configured ids; details for any other id find no entry and are
     * dropped by `postProductDetails`.
     */
    val subscriptionProductDetailsMap: HashMap<String, MutableLiveData<ProductDetails?>> = HashMap()
    val inAppProductDetailsMap: HashMap<String, MutableLiveData<ProductDetails?>> = HashMap()
    /**
     * Last purchase list seen; `processPurchases` compares against it to skip repeat work,
     * `recomputeVipFromUnion` replaces it with the filtered union, and
     * `getActiveSubscriptionsLocal` reads it.
     */
    private var cachedPurchasesList: List<Purchase>? = null

    /**
     * Only ever posted true in this class, after a new purchase is processed or found unchanged;
     * nothing here resets it to false.
     */
    val billingPurchaseResultResponse = MutableLiveData(false)
    val billingReadyLiveData = MutableLiveData(false)
    /**
     * `onPurchasesUpdated` posts an event for every response code, before any handling.
     */
    private val _purchasesUpdatedEvent = MutableLiveData<PurchasesUpdatedEvent?>()
    val purchasesUpdatedEvent: MutableLiveData<PurchasesUpdatedEvent?> = _purchasesUpdatedEvent

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Backoff runs 1 s, 2 s, 4 s and so on, doubling up to 512 s; the next doubling (1,024,000 ms)
     * is over the 900,000 ms cap, so every later wait is 15 minutes until setup succeeds and
     * resets it.
     */
    private val RECONNECT_TIMER_START_MS = 1_000L
    private val RECONNECT_TIMER_MAX_MS   = 15 * 60_000L
    private var reconnectMs = RECONNECT_TIMER_START_MS

    /**
     * Runs the acknowledge/consume/report loop of `processPurchases` off the calling thread; it
     * has one thread per available CPU.
     */
    private val executorService = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors()
    )

    /**
     * Blocks a second restore query while one is in flight; `finishRestores` clears it.
     */
    private var restoreInProgress = false
    private var cachedSubs: List<Purchase> = emptyList()
    private var cachedInapps: List<Purchase> = emptyList()
    /**
     * Callbacks waiting for the current restore batch; all are answered together by one
     * `finishRestores` call.
     */
    private val pendingRestores = ArrayList<(Boolean, String?) -> Unit>()
    /**
     * Fails the whole batch if no restore result arrives within the 15 s armed in
     * `restorePurchases`.
     */
    private val restoreTimeout = Runnable { finishRestores(false, "Billing service is unavailable") }

    /**
     * The Activity is held weakly, so a queued launch does not keep a closed screen alive;
     * `createdAtMs` is checked against the TTL when the queue is drained.
     */
    data class PendingLaunch(
        val activityRef: WeakReference<Activity>,
        val params: BillingFlowParams,
        val createdAtMs: Long
    )
    private val pendingLaunches = ArrayList<PendingLaunch>()
    // Queued launches older than this are dropped instead of being shown.
    private val PENDING_LAUNCH_TTL_MS = 10_000L

    /**
     * The LiveData entries are created before the client exists, so any later details response
     * finds its slot. Only the client is built here; the connection starts in `onCreate` or
     * `startConnectionIfNeeded`.
     */
    init {
        for (id in listOfSubscriptionProducts) {
            subscriptionProductDetailsMap[id] = MutableLiveData()
        }
        for (id in listOfInAppProducts) {
            inAppProductDetailsMap[id] = MutableLiveData()
        }
        ensureBillingClient()
    }

    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "onCreate(owner=${owner.javaClass.simpleName} hash=${owner.hashCode()})")
        startConnectionIfNeeded()
    }

    /**
     * Nothing is torn down when the owner is destroyed; the connection stays up for other owners
     * and later calls.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "onDestroy(owner=${owner.javaClass.simpleName} hash=${owner.hashCode()}) - keep connection (app-scoped)")
    }

    /**
     * The lock plus null check make creation idempotent: at most one client per instance. Pending
     * one-time purchases are enabled, so purchases can arrive PENDING; `processPurchases`
     * acknowledges and reports only PURCHASED ones.
     */
    @Synchronized
    private fun ensureBillingClient() {
        if (billingClient != null) return
        val pendingParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        billingClient = BillingClient.newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases(pendingParams)
            .build()
    }

    /**
     * Called from many paths. If the client is ready, it just republishes true; otherwise it marks
     * not ready and starts an async connect whose outcome arrives in `onBillingSetupFinished`.
     */
    @MainThread
    fun startConnectionIfNeeded() {
        ensureBillingClient()
        val bc = billingClient ?: return
        if (bc.isReady) {
            billingReadyLiveData.value = true
            return
        }
        billingReadyLiveData.value = false
        Log.d(TAG, "BillingClient: startConnection()")
        bc.startConnection(this)
    }

    /**
     * May run off the main thread, hence `postValue`. On OK the backoff is reset before the
     * fan-out. Launches are drained and the restore runs after the queries are issued; those
     * queries are async and do not finish first. On failure only waiting restores are failed;
     * reconnects are scheduled only from `onBillingServiceDisconnected`.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = billingResult.responseCode
        val msg  = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $code $msg")

        if (code == BillingClient.BillingResponseCode.OK) {
            reconnectMs = RECONNECT_TIMER_START_MS
            billingReadyLiveData.postValue(true)

            querySubscriptionProductDetails()
            queryInAppProductDetails()
            querySubscriptionPurchases()
            queryInAppProductPurchases()
            drainPendingLaunches()
            performRestore()
        } else {
            Log.w(TAG, "Billing setup failed: $code - $msg")
            // A blank debug message is replaced so callers always get some text.
            finishRestores(false, msg.ifEmpty { "Billing setup failed" })
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        billingReadyLiveData.postValue(false)
        scheduleReconnect()
    }

    // Retries the connection with an exponential backoff capped at RECONNECT_TIMER_MAX_MS.
    private fun scheduleReconnect() {
        // The delay used now is captured before the doubling, so each disconnect waits longer than
        // the last. The try/catch keeps a throwing `startConnection` from crashing the main
        // looper.
        val bc = billingClient ?: return
        val delay = reconnectMs
        reconnectMs = min(reconnectMs * 2, RECONNECT_TIMER_MAX_MS)
        mainHandler.postDelayed({
            try {
                Log.d(TAG, "Reconnect BillingClient after ${delay}ms")
                bc.startConnection(this)
            } catch (t: Throwable) {
                Log.e(TAG, "Reconnect failed: ${t.message}", t)
            }
        }, delay)
    }

    /**
     * Returns early for an empty id set, so no query is sent with an empty product list. The
     * result comes back to `onProductDetailsResponse`, which is shared with the in-app query.
     */
    private fun querySubscriptionProductDetails() {
        Log.d(TAG, "querySubscriptionProductDetails")
        val bc = billingClient ?: return
        if (listOfSubscriptionProducts.isEmpty()) return

        val products = listOfSubscriptionProducts.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        bc.queryProductDetailsAsync(params, this)
    }

    /**
     * Same as the subscription query but with INAPP type; both answers go to the one callback,
     * which sorts them by the type on each details object.
     */
    private fun queryInAppProductDetails() {
        Log.d(TAG, "queryInAppProductDetails")
        val bc = billingClient ?: return
        if (listOfInAppProducts.isEmpty()) return

        val products = listOfInAppProducts.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        bc.queryProductDetailsAsync(params, this)
    }

    /**
     * A null details list is treated as empty. On OK even an empty list is passed on, which
     * changes nothing. Other codes are only logged, so each LiveData keeps its earlier value, or
     * null if it was never set.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        val code = billingResult.responseCode
        val msg  = billingResult.debugMessage
        val list = productDetailsResult.productDetailsList ?: emptyList()
        Log.d(TAG, "onProductDetailsResponse -- code=$code msg='$msg' size=${list.size}")

        when (code) {
            BillingClient.BillingResponseCode.OK -> {
                if (list.isEmpty()) {
                    Log.e(TAG, "ProductDetails empty - check Play Console publishing / product ids.")
                }
                postProductDetails(list)
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.USER_CANCELED,
                -> Log.w(TAG, "onProductDetailsResponse non-OK: $code $msg")
            else -> Log.e(TAG, "onProductDetailsResponse error: $code $msg")
        }
    }

    /**
     * Routes by the type reported on each details object, not by which query asked. A SUBS details
     * object whose id is not a key of `subscriptionProductDetailsMap` is silently skipped.
     */
    private fun postProductDetails(productDetailsList: List<ProductDetails>) {
        for (details in productDetailsList) {
            val rawType = details.productType
            val productId = details.productId
            Log.d(TAG, "postProductDetails: type'=${rawType}' id='${productId}'")

            if (rawType == BillingClient.ProductType.SUBS) {
                subscriptionProductDetailsMap[productId]?.postValue(details)
            } else if (rawType == BillingClient.ProductType.INAPP) {
                inAppProductDetailsMap[productId]?.postValue(details)
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val code = billingResult.responseCode
        val msg  = billingResult.debugMessage
        Log.d(TAG, "onPurchasesUpdated: $code $msg")

        _purchasesUpdatedEvent.postValue(
            PurchasesUpdatedEvent(responseCode = code, debugMessage = msg, purchases = purchases)
        )

        // On OK the returned purchases are processed as new and both caches are refreshed, which
        // recomputes VIP. ITEM_ALREADY_OWNED only refreshes the caches, and the other codes are
        // just logged.
        when (code) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) processPurchases(purchases, true)
                refreshAllPurchases()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: user canceled")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: item already owned")
                refreshAllPurchases()
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(TAG, "onPurchasesUpdated: developer error - check Play Console setup")
            }
            else -> {
                Log.w(TAG, "onPurchasesUpdated: $code $msg")
            }
        }
    }

    /**
     * Compares element by element with list equality. As a side effect it stores a list that
     * differs, so the next identical list is reported unchanged.
     */
    private fun isUnchangedPurchaseList(purchases: List<Purchase>): Boolean {
        val same = purchases == cachedPurchasesList
        if (!same) cachedPurchasesList = purchases
        return same
    }

    /**
     * `force` skips the unchanged check and is used by restore. For an unchanged new purchase the
     * result flag is still posted so waiting UI can finish. Acknowledge and consume are async
     * calls, so the flag posted after the loop does not wait for their results.
     */
    private fun processPurchases(purchasesList: List<Purchase>?, isNewPurchase: Boolean, force: Boolean = false) {
        val purchases = purchasesList ?: emptyList()
        Log.d(TAG, "processPurchases: ${purchases.size} purchase(s)")
        if (isUnchangedPurchaseList(purchases) && force.not()) {
            Log.d(TAG, "processPurchases: list unchanged")
            if (isNewPurchase) billingPurchaseResultResponse.postValue(true)
            return
        }

        executorService.submit(Runnable {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase.purchaseToken)
                    }
                }
                // Matches when any product on the purchase is a configured consumable; this check
                // does not look at purchase state.
                if (listOfConsumableProducts.any { purchase.products.contains(it) }) {
                    consumePurchase(purchase)
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Reports each purchase token to the backend only once.
                    UtilsThread.runInBackground {
                        val data = OrderData()
                        // Type comes only from auto-renew: an auto-renewing purchase is
                        // SUBSCRIPTION, and anything else, including a subscription with renewal
                        // turned off, is ONE_TIME.
                        val type  = if (purchase.isAutoRenewing) "SUBSCRIPTION" else "ONE_TIME"
                        val productId  = purchase.products.firstOrNull().orEmpty()
                        val orderId = purchase.orderId
                        val subToken = purchase.purchaseToken
                        val screenTag = AdsManager.getInstance().getScreenActive()
                        // A map from purchase token to "true", read, changed and written back to
                        // preferences; a missing preference starts an empty map.
                        val iapBuyerConfig: (HashMap<String, String>) = SharePreferenceManager.getInstance(appContext).iapBuyerConfig ?: HashMap<String, String>()
                        if (!iapBuyerConfig.containsKey(subToken)){
                            FirebaseUtils.getInstance().logPurchase(type, orderId, productId, subToken, screenTag)
                            data.type = type
                            data.packageName = SharePreferenceManager.getInstance(appContext).appPackage
                            data.subProductPurchaseToken = subToken
                            data.advertisingId = SharePreferenceManager.getInstance(appContext).googleAdsId
                            data.appVersion = SharePreferenceManager.getInstance(appContext).appVersion
                            data.userPseudoId = SharePreferenceManager.getInstance(appContext).fid
                            NetworkDataSetting.getInstance(appContext).submitOrderData(data)
                            iapBuyerConfig.put(subToken, "true")
                            SharePreferenceManager.getInstance(appContext).iapBuyerConfig = iapBuyerConfig
                        }
                    }
                }
            }
            if (isNewPurchase) billingPurchaseResultResponse.postValue(true)
            logAcknowledgementStatus(purchases)
        })
    }

    /**
     * Counts only PURCHASED purchases. Any subscription id qualifies; an in-app id qualifies only
     * if none of the purchase's products is consumable. For example, a purchase whose sole product
     * is in both the in-app and consumable sets returns false.
     */
    private fun isVipPurchaseActive(p: Purchase): Boolean {
        if (p.purchaseState != Purchase.PurchaseState.PURCHASED) return false
        if (hasCommonElement(p.products, listOfSubscriptionProducts)) return true
        return hasCommonElement(p.products, listOfInAppProducts)
                && !hasCommonElement(p.products, listOfConsumableProducts)
    }

    /**
     * When not ready it triggers a connection instead of querying; `onBillingSetupFinished` then
     * runs this query again. The result code is ignored, and the returned list replaces the cache.
     */
    private fun queryInAppProductPurchases() {
        val bc = billingClient ?: return

        if (!bc.isReady) {
            Log.w(TAG, "queryInAppProductPurchases: BillingClient not ready -> reconnect")
            startConnectionIfNeeded()
            return
        }

        bc.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { _, list ->
            cachedInapps = list
            Log.d(TAG, "cachedInapps size=${cachedInapps.size}")
            recomputeVipFromUnion()
        }
    }

    /**
     * Same flow as the in-app query, filling `cachedSubs` instead.
     */
    private fun querySubscriptionPurchases() {
        val bc = billingClient ?: return
        if (!bc.isReady) {
            Log.w(TAG, "querySubscriptionPurchases: BillingClient not ready -> reconnect")
            startConnectionIfNeeded()
            return
        }

        bc.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, list ->
            cachedSubs = list
            Log.d(TAG, "cachedSubs size=${cachedSubs.size}")
            recomputeVipFromUnion()
        }
    }

    /**
     * The unCheckSub/unCheckIAP preferences drop a whole category from the union. For example,
     * with unCheckSub true and only an active subscription, `merged` is empty, VIP becomes false
     * and that is written to the preference. The preference is written only when the value
     * changes.
     */
    private fun recomputeVipFromUnion() {
        val merged = ArrayList<Purchase>(cachedSubs.size + cachedInapps.size)
        val unCheckSub = BSDKInstance.getInstance().prefManager.unCheckSub
        if (!unCheckSub) {
            Log.d(TAG,"Check Cache Sub")
            merged.addAll(cachedSubs)
        }
        val unCheckIAP = BSDKInstance.getInstance().prefManager.unCheckIAP
        if (!unCheckIAP) {
            Log.d(TAG,"Check Cache IAP")
            merged.addAll(cachedInapps)
        }

        cachedPurchasesList = merged

        val vip = merged.any { isVipPurchaseActive(it) }
        isPremiumUser = BSDKInstance.getInstance().prefManager.isVipMember
        if (isPremiumUser != vip) {
            isPremiumUser = vip
            BSDKInstance.getInstance().prefManager.isVipMember = isPremiumUser
            Log.d(TAG, "VIP recomputed from union => $isPremiumUser")
        }
    }

    /**
     * The two queries finish independently and each recomputes VIP, so one recompute may combine a
     * fresh list with a stale one until the second arrives.
     */
    private fun refreshAllPurchases() {
        querySubscriptionPurchases()
        queryInAppProductPurchases()
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        processPurchases(list, false)
        refreshAllPurchases()
    }

    /**
     * Returns the billing response code when launched, or -1 when the request was queued.
     */
    @MainThread
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        return launchBillingFlowIfReady(activity, params)
    }

    @MainThread
    fun launchBillingFlowIfReady(activity: Activity, params: BillingFlowParams): Int {
        // Starting the connection first means a queued launch can be drained by the setup callback
        // this call triggers.
        startConnectionIfNeeded()
        val bc = billingClient
        return if (bc?.isReady == true) {
            val result = bc.launchBillingFlow(activity, params)
            Log.d(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
            result.responseCode
        } else {
            pendingLaunches.add(
                PendingLaunch(
                    activityRef = WeakReference(activity),
                    params = params,
                    createdAtMs = System.currentTimeMillis()
                )
            )
            Log.w(TAG, "launchBillingFlow queued: BillingClient not ready yet")
            -1
        }
    }

    /**
     * Entries older than 10 s, or whose Activity is gone, finishing or destroyed, are dropped
     * unlaunched. For example, one queued at t=0 and drained at t=12,000 ms is discarded. Every
     * entry is removed once tried, whether the launch succeeded or threw.
     */
    @MainThread
    private fun drainPendingLaunches() {
        val bc = billingClient ?: return
        if (!bc.isReady) return
        val now = System.currentTimeMillis()

        val it = pendingLaunches.iterator()
        while (it.hasNext()) {
            val pl = it.next()
            val activity = pl.activityRef.get()
            val tooOld = (now - pl.createdAtMs) > PENDING_LAUNCH_TTL_MS
            if (tooOld || activity == null || activity.isFinishing || activity.isDestroyed) {
                it.remove()
                continue
            }
            try {
                val rs = bc.launchBillingFlow(activity, pl.params)
                Log.d(TAG, "drainPendingLaunches launch: ${rs.responseCode} ${rs.debugMessage}")
            } catch (t: Throwable) {
                Log.e(TAG, "drainPendingLaunches failed: ${t.message}", t)
            } finally {
                it.remove()
            }
        }
    }

    /**
     * Only the first callback of a batch arms the timeout; later callers join the same batch. Two
     * calls made before the connection is ready are both answered by one result.
     */
    @MainThread
    fun restorePurchases(callback: (Boolean, String?) -> Unit) {
        pendingRestores += callback
        if (pendingRestores.size == 1) {
            mainHandler.postDelayed(restoreTimeout, 15_000L)
        }
        startConnectionIfNeeded()
        performRestore()
    }

    /**
     * Returns early if not ready, already running or nothing is waiting; waiting callbacks are
     * then served by the setup callback or the timeout. SUBS are queried first, then INAPP inside
     * its callback, and either failure ends the batch.
     */
    @MainThread
    private fun performRestore() {
        val bc = billingClient ?: return
        if (!bc.isReady || restoreInProgress || pendingRestores.isEmpty()) return

        restoreInProgress = true

        bc.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { subsResult, subs ->
            if (subsResult.responseCode != BillingClient.BillingResponseCode.OK) {
                finishRestores(false, subsResult.debugMessage)
                return@queryPurchasesAsync
            }
            bc.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { inappResult, inapps ->
                if (inappResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    finishRestores(false, inappResult.debugMessage)
                    return@queryPurchasesAsync
                }

                cachedSubs = subs ?: emptyList()
                cachedInapps = inapps

                val merged = cachedSubs + cachedInapps
                // Forced, so purchases are re-acknowledged and reported even if the list matches
                // the cache.
                processPurchases(merged, false, true)
                recomputeVipFromUnion()

                // Success means some purchase counts as VIP, not merely that the queries
                // succeeded; a user with only consumables gets false.
                val anyNonConsumableVip = merged.any { isVipPurchaseActive(it) }
                finishRestores(anyNonConsumableVip, null)
            }
        }
    }

    /**
     * Everything runs on the main handler, so the batch list and flag change on one thread. The
     * list is copied before clearing, so a callback that calls `restorePurchases` again starts a
     * fresh batch.
     */
    private fun finishRestores(success: Boolean, message: String?) {
        mainHandler.post {
            mainHandler.removeCallbacks(restoreTimeout)
            restoreInProgress = false
            val cbs = pendingRestores.toList()
            pendingRestores.clear()
            cbs.forEach { cb -> cb(success, message) }
        }
    }

    /**
     * Consumes by purchase token; the outcome is only logged.
     */
    private fun consumePurchase(purchase: Purchase) {
        val bc = billingClient ?: return
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        bc.consumeAsync(params) { br, _ ->
            if (br.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.i(TAG, "Consume success - productID: ${purchase.products}")
            } else {
                Log.w(TAG, "consumePurchase: ${br.responseCode} ${br.debugMessage}")
            }
        }
    }

    /**
     * The acknowledge result is discarded.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        val bc = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        bc.acknowledgePurchase(params) { }
    }

    /**
     * True if any id in the list is in the set; an empty list gives false.
     */
    private fun hasCommonElement(purchaseList: List<String>, setProduct: Set<String>): Boolean {
        return purchaseList.any { setProduct.contains(it) }
    }

    private fun logAcknowledgementStatus(list: List<Purchase>) {
        var ack = 0; var noAck = 0
        for (p in list) if (p.isAcknowledged) ack++ else noAck++
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=$ack unacknowledged=$noAck")
    }

    /**
     * One product id of one purchase, as a snapshot of its state.
     */
    data class ActivePlan(
        val productId: String,
        val purchaseToken: String,
        val autoRenewing: Boolean,
        val acknowledged: Boolean,
        val purchaseState: Int
    ) {
        // Only the first 8 characters of the token are shown.
        override fun toString(): String =
            "ActivePlan(productId='$productId', token='${purchaseToken.take(8)}…', autoRenewing=$autoRenewing, acknowledged=$acknowledged, state=${purchaseState})"
    }

    /**
     * Built from `cachedPurchasesList`, so it reflects whichever of `processPurchases` or
     * `recomputeVipFromUnion` set it last. A purchase holding two configured subscription ids
     * yields two plans sharing one token. A null or empty cache gives an empty list.
     */
    fun getActiveSubscriptionsLocal(): List<ActivePlan> {
        val out = ArrayList<ActivePlan>()
        val all = cachedPurchasesList ?: emptyList()
        for (p in all) {
            if (hasCommonElement(p.products, listOfSubscriptionProducts)) {
                if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val matchedIds = p.products.filter { it in listOfSubscriptionProducts }
                    for (id in matchedIds) {
                        out += ActivePlan(
                            productId = id,
                            purchaseToken = p.purchaseToken,
                            autoRenewing = p.isAutoRenewing,
                            acknowledged = p.isAcknowledged,
                            purchaseState = p.purchaseState
                        )
                    }
                }
            }
        }
        return out
    }

    /**
     * One plan per line, indented by two spaces, inside brackets; an empty list gives "[]".
     */
    fun activeSubscriptionsLocal(): String {
        val list = getActiveSubscriptionsLocal()
        if (list.isEmpty()) return "[]"
        return buildString {
            append("[\n")
            for (i in list.indices) {
                append("  ").append(list[i].toString())
                append("\n")
            }
            append("]")
        }
    }

    companion object {
        /**
         * Double-checked locking: the first call's product sets build the instance, and the sets
         * passed to later calls are ignored.
         */
        @Volatile private var instance: NewBillingClientLifecycle? = null

        @JvmStatic
        fun getInstance(
            applicationContext: Context,
            listOfSubscriptionProducts: Set<String>,
            listOfInAppProducts: Set<String>,
            listOfConsumableProducts: Set<String>
        ): NewBillingClientLifecycle =
            instance ?: synchronized(this) {
                instance ?: NewBillingClientLifecycle(
                    applicationContext,
                    listOfSubscriptionProducts,
                    listOfInAppProducts,
                    listOfConsumableProducts
                ).also { instance = it }
            }
    }
}
