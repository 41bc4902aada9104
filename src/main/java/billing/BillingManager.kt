/*
 * Wraps the billing client in a process-wide singleton that exposes purchases, consumption,
 * restore and product lookups as RxJava streams. Every operation first takes a client from
 * clientFlowable, then runs its request and reports the outcome both through its returned Single
 * or Completable and through the events subject. Purchases that arrive in onPurchasesUpdated or
 * are read back by restorePurchases are verified against the public key, acknowledged and written
 * to PurchaseStorage, which getPurchases and consumeProduct(productId) read from. A visibility
 * stream starts client setup, restore and reporting on value 101 and clears that work on 100;
 * initialize must run before getInstance.
 */
package billing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import app.billing.client.BillingClientFactory
import h.e.f.events.BillingEvent
import h.e.f.events.ConsumeTransactionFailedEvent
import h.e.f.events.ConsumeTransactionFinishedEvent
import h.e.f.events.PaymentTransactionFailedEvent
import h.e.f.events.PaymentTransactionFinishedEvent
import h.e.f.exception.BillingException
import h.e.f.module.BillingModule
import app.billing.request.SkuDetailsRequest
import h.e.f.storage.PurchaseStorage
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.lorrafen.billing.entity.ProductInfo
import app.consentinfo.ConnectionManager
import app.device.AppInfoKt
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import activity.tracker.ActivityTracker

/**
 * The constructor is private, so instances come only from initialize. The products map is handed
 * to PurchaseStorage, and the product lookups read product types from it.
 */
class BillingManager private constructor(
    private val application: Application,
    private val publicKey: String,
    products: HashMap<String, String>
) : PurchasesUpdatedListener {

    /**
     * Hot subject: subscribers see only events published after they subscribe, and nothing is
     * replayed.
     */
    private val events: PublishSubject<BillingEvent> = PublishSubject.create()
    private val purchaseStore = PurchaseStorage(application)
    private val disposables = CompositeDisposable()
    private val syncer: PurchaseReporter = PurchaseReporter(application, ConnectionManager.getInstance(application), purchaseStore)

    init {
        purchaseStore.putProducts(products)
    }

    /**
     * andThen subscribes to the factory's Flowable only after the empty Completable completes on
     * the main thread, so that subscription is made from the main thread. Operations keep only the
     * first emission through firstOrError, while the init subscription keeps listening and
     * restores purchases on every emission.
     */
    private val clientFlowable: Flowable<BillingClient> = Completable.complete()
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(BillingClientFactory.INSTANCE.create(application, this))

    /**
     * This block must stay below clientFlowable. Kotlin runs initializers in declaration order, so
     * moving it up would read clientFlowable before it is assigned. The visibility subscription is
     * not held in disposables, so clear() on 100 leaves it running for the next 101.
     */
    init {

        ActivityTracker.companion.visibility
            .observeVisibility(true)
            .doOnNext(Consumer<Int> { isVisible ->
                when (isVisible) {
                    // Both subscriptions go into disposables so that a later 100 cancels them.
                    // Repeated 101 values with no 100 between them add more subscriptions beside
                    // the existing ones.
                    101 -> {

                        val initDisposable = clientFlowable
                            .doOnNext { restorePurchases() }
                            .subscribe(InitCompleteConsumer, InitErrorConsumer)

                        disposables.add(initDisposable)

                        val reportDisposable = syncer.reportPurchases()
                            .subscribe()

                        disposables.add(reportDisposable)
                    }
                    // clear() disposes the current work but keeps the composite usable for the
                    // next 101.
                    100 -> disposables.clear()
                }
            })
            .subscribe()
    }

    companion object {

        /**
         * Volatile, so the unsynchronized first null check in initialize sees an instance
         * published by another thread.
         */
        @Volatile
        private var instance: BillingManager? = null

        /**
         * Double-checked locking builds the instance once. Later calls return it and ignore their
         * key and products. The applicationContext is cast to Application.
         */
        @JvmStatic
        fun initialize(context: Context, appPublicKey: String, products: HashMap<String, String>): BillingManager {
            if (instance == null) {
                synchronized(BillingManager::class.java) {
                    if (instance == null) {
                        BillingModule.INSTANCE.info("[Initialize] called")

                        instance = BillingManager(context.applicationContext as Application, appPublicKey, products)

                        BillingModule.INSTANCE.info("[Initialize] completed")
                    }
                }
            }

            return instance ?: throw IllegalArgumentException("Required value was null.")
        }

        @JvmStatic
        fun getInstance(): BillingManager {
            return instance ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    /**
     * Load all purchased items.
     */
    fun restorePurchases() {
        // Reads both purchase types, then verifies, acknowledges and saves them on the main thread
        // through onPurchasesRestored; nothing is returned to the caller.
        queryAllPurchases()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { onPurchasesRestored(it) }
            .ignoreElement()
            .subscribe()
    }

    private fun isVerifiedPurchase(purchase: Purchase): Boolean {
        // Only the first SKU is compared, and the shortcut applies only in a debuggable app.
        if ("android.test.purchased" == purchase.skus[0] && AppInfoKt.isDebuggable(application)) {
            // ignore signature validation if it's test purchase
            return true
        }

        // An IOException counts as unverified, so that one purchase is dropped rather than failing
        // the whole batch.
        return try {
            PurchaseVerifier.verifyPurchase(publicKey, purchase.originalJson, purchase.signature)
        } catch (e: IOException) {
            BillingModule.INSTANCE.error("Got an exception trying to validate a purchase", e)

            false
        }
    }

    /**
     * The returned Disposable is not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        BillingModule.INSTANCE.info("Acknowledge Purchases: $purchases")

        if (purchases.isEmpty()) {
            return
        }

        // Each purchase that is both unacknowledged and PURCHASED becomes one request run against
        // a client. For example, three verified purchases, one already acknowledged and one
        // pending, produce a single request.
        Flowable.fromIterable(purchases)
            .filter(UnacknowledgedFilter)
            .filter(PurchasedFilter)
            .map(AcknowledgeParamsMapper)
            .flatMap { action ->
                clientFlowable
                    .flatMap(action::toFlowable)
            }
            .subscribe(AcknowledgedLogger, AcknowledgeErrorLogger)
    }

    /**
     * Update product configuration. E.g - change productId to productType.
     */
    fun updateProducts(products: HashMap<String, String>) {
        purchaseStore.putProducts(products)
    }

    /**
     * Consume purchase.
     *
     * @param purchase [Purchase] to consume.
     * @return Completable.
     */
    fun consumeProduct(purchase: Purchase): Completable {
        // Sends a consume request for the token over the first client emission. A failure
        // publishes ConsumeTransactionFailedEvent with the first SKU. On success the method
        // reloads stored purchases through restorePurchases, logs, and publishes
        // ConsumeTransactionFinishedEvent before the Completable completes.
        return Flowable.just(purchase)
            .map(PurchaseTokenMapper)
            .flatMap { action ->
                clientFlowable.flatMap(action::toFlowable)
            }
            .firstOrError()
            .doOnError { throwable ->
                events.onNext(ConsumeTransactionFailedEvent(purchase.skus[0], BillingException.fromThrowable(throwable)))
            }
            .doOnSuccess {
                restorePurchases()
                BillingModule.INSTANCE.debug("Consumed $purchase")

                events.onNext(ConsumeTransactionFinishedEvent(purchase))
            }
            .ignoreElement()
    }

    /**
     * Consume product by productId.
     *
     * @param productId id of product to be consumed.
     * @return Completable.
     */
    fun consumeProduct(productId: String): Completable {
        // blockingFirst runs when this method is called, not on subscription, and it blocks the
        // caller until the store emits a list. The first purchase whose first SKU equals productId
        // is consumed.
        return Flowable.fromIterable(purchaseStore.purchasesStream().blockingFirst())
            .filter { purchase -> productId == purchase.skus[0] }
            .firstOrError()
            .doOnError {
                // This runs only when no stored purchase matches, because it sits before
                // flatMapCompletable. A failed consume publishes its own event from
                // consumeProduct(purchase).
                events.onNext(ConsumeTransactionFailedEvent(productId, 5))
            }
            .flatMapCompletable { purchase ->
                consumeProduct(purchase = purchase)
            }
    }

    /**
     * Only for internal use!
     * Queries for in-app and subscription purchases.
     *
     * @return Single that emits a list with all purchases.
     */
    private fun queryAllPurchases(): Single<List<Purchase>> {
        // Both queries must succeed, or the result fails. In-app purchases come before
        // subscriptions.
        return Single.zip(
            queryPurchases(BillingClient.SkuType.INAPP),
            queryPurchases(BillingClient.SkuType.SUBS),
            ZipPurchasesCombiner
        )
    }

    /**
     * Invokes querying Purchase Type.
     *
     * @return Single that emits a list with all purchases for product-type.
     */
    fun queryPurchases(@BillingClient.SkuType type: String): Single<List<Purchase>> {
        // observeOn(io) moves the synchronous queryPurchases call off the thread that emits the
        // client.
        return clientFlowable
            .observeOn(Schedulers.io())
            .flatMap { billingClient ->
                val purchasesResult: Purchase.PurchasesResult = billingClient.queryPurchases(type)

                if (isOkResponse(purchasesResult.responseCode)) {
                    // A null list with an OK code becomes an empty list, so callers never get
                    // null.
                    if (purchasesResult.purchasesList == null) {
                        Flowable.just<List<Purchase>>(emptyList())
                    } else {
                        Flowable.just<List<Purchase>>(purchasesResult.purchasesList)
                    }
                } else {
                    Flowable.error<List<Purchase>>(BillingException.companion.createFromCode(purchasesResult.responseCode))
                }
            }
            .firstOrError()
    }

    fun getEventStream(): Observable<BillingEvent> {
        return events
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     *
     * @param billingResult result of the purchase.
     * @param purchases     the list of purchases that were updated.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        BillingModule.INSTANCE.info("Purchases Updated: status[${billingResult.responseCode}], purchases[$purchases]")

        // On a non-OK code only the code is published, and the purchases are not examined.
        if (!isOkResponse(billingResult.responseCode)) {
            events.onNext(PaymentTransactionFailedEvent(billingResult.responseCode))
        } else {
            val verifiedPurchases: MutableList<Purchase> = mutableListOf()
            purchases?.forEach { purchase ->
                if (isVerifiedPurchase(purchase)) {
                    BillingModule.INSTANCE.info("Got a verified purchase: $purchase")

                    verifiedPurchases.add(purchase)
                    events.onNext(PaymentTransactionFinishedEvent(purchase))
                } else {
                    BillingModule.INSTANCE.warning("Got an invalid purchase: $purchase")
                }

            }

            // Acknowledgement starts asynchronously and is not awaited before fillPurchases.
            // Unverified purchases are neither acknowledged nor stored. A null purchases list
            // still reaches fillPurchases as an empty list.
            acknowledgePurchases(verifiedPurchases)
            purchaseStore.fillPurchases(verifiedPurchases)
        }
    }

    /**
     * Get ProductInfo by productId.
     * @param productId id of product.
     * @return Single<ProductInfo>.
     */
    fun getProductInfo(productId: String): Single<ProductInfo> {
        // When the client returns no details, FirstProductInfoMapper's first() fails the Single
        // with NoSuchElementException.
        return getProductInfoOfType(productId, purchaseStore.getProductType(productId))
    }

    /**
     * Get ProductInfo by productId and productType.
     * @param productId id of product.
     * @param type type of product
     * @return Single<ProductInfo>.
     */
    fun getProductInfoOfType(productId: String, @BillingClient.SkuType type: String): Single<ProductInfo> {
        return getProductInfo(listOf(productId), type)
            .map(FirstProductInfoMapper)
    }

    /**
     * Get ProductInfo for a list of productId.
     * @param productIds List of productIds.
     * @return Single<List<ProductInfo>>
     */
    fun getProductInfos(productIds: List<String>): Single<List<ProductInfo>> {
        // Only the SUBS type goes to subsIds; every other stored type goes to inappIds.
        val subsIds: MutableList<String> = mutableListOf()
        val inappIds: MutableList<String> = mutableListOf()

        for (productId in productIds) {
            val productType = purchaseStore.getProductType(productId)

            if (BillingClient.SkuType.SUBS == productType) {
                subsIds.add(productId)
            } else {
                inappIds.add(productId)
            }
        }

        // Mixed input runs two lookups zipped with the in-app results first: ids [a(subs),
        // b(inapp), c(subs)] yield b's info before a's and c's. Empty input takes the else branch
        // with an empty in-app list.
        return when {
            subsIds.isNotEmpty() && inappIds.isNotEmpty() -> Single.zip(
                getProductInfo(inappIds, BillingClient.SkuType.INAPP),
                getProductInfo(subsIds, BillingClient.SkuType.SUBS),
                ZipProductsCombiner
            )

            subsIds.isNotEmpty() -> getProductInfo(subsIds, BillingClient.SkuType.SUBS)
            else -> getProductInfo(inappIds, BillingClient.SkuType.INAPP)
        }
    }

    /**
     * Get ProductInfo for products.
     * @param productIds list of product ids.
     * @param type product type.
     * @return Single<List<ProductInfo>>.
     */
    fun getProductInfo(productIds: List<String>, @BillingClient.SkuType type: String): Single<List<ProductInfo>> {
        // An empty details list is filtered out, so toList emits an empty list rather than
        // failing.
        return SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(type)
            .build()
            .let { params ->
                Flowable.just(SkuDetailsRequest(params))
                    .flatMap { request ->
                        clientFlowable
                            .flatMap { request.toFlowable(it) }
                    }
                    .firstOrError()
            }
            .toObservable()
            .filter(NonEmptySkuFilter)
            .flatMapIterable(SkuDetailsToIterable)
            .map(ProductInfoMapper)
            .toList()
    }

    fun getPurchases(): Observable<List<Purchase>> {
        return purchaseStore.purchasesStream()
    }

    /**
     * Disposes the client subscriptions for good (unlike clear() on 100), which also closes the
     * client connections.
     */
    fun dispose() {
        // Once the composite is disposed, it disposes anything a later 101 adds to it right away.
        disposables.dispose()
    }

    /**
     * Start the purchase for a particular product.
     *
     * @param params billing flow params, contains product id and/or product details.
     * @return Completable.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams, sku: String): Completable {
        // The Completable completes once the flow is launched; the purchase outcome arrives later
        // in onPurchasesUpdated. A non-OK code becomes a BillingException, and any error publishes
        // PaymentTransactionFailedEvent for sku.
        return clientFlowable.flatMap { billingClient ->
            val responseCode = billingClient.launchBillingFlow(activity, params).responseCode

            Flowable.just(responseCode)
        }
            .firstOrError()
            .flatMapCompletable { code ->
                if (isOkResponse(code)) {
                    Completable.complete()
                } else {
                    Completable.error(BillingException.companion.createFromCode(code))
                }
            }
            .doOnError { throwable ->
                events.onNext(PaymentTransactionFailedEvent(sku, BillingException.fromThrowable(throwable)))
            }
    }

    /**
     * Purchase product by productId.
     * @param productId id of product, which must be purchased.
     * @return Completable
     */
    fun purchaseProduct(activity: Activity, productId: String): Completable {
        // doOnError sits before flatMapCompletable, so it reports only lookup or mapping failures;
        // launchBillingFlow publishes its own.
        return getProductInfo(productId)
            .map(BillingFlowParamsMapper)
            .doOnError { throwable ->
                events.onNext(PaymentTransactionFailedEvent(productId, BillingException.fromThrowable(throwable)))
            }
            .flatMapCompletable { params ->
                launchBillingFlow(activity, params, productId)
            }
    }

    /**
     * Verifies like onPurchasesUpdated but publishes no finished events, and stores the result
     * with savePurchases.
     */
    private fun onPurchasesRestored(purchases: List<Purchase>?) {
        BillingModule.INSTANCE.info("Purchases Restored: purchases[$purchases]")

        val verifiedPurchases: MutableList<Purchase> = mutableListOf()

        purchases?.forEach { purchase ->
            if (isVerifiedPurchase(purchase)) {
                BillingModule.INSTANCE.info("Got a verified purchase: $purchase")

                verifiedPurchases.add(purchase)
            } else {
                BillingModule.INSTANCE.warning("Got an invalid purchase: $purchase")
            }

        }

        acknowledgePurchases(verifiedPurchases)
        purchaseStore.savePurchases(verifiedPurchases)
    }

    /**
     * Check Billing result Response Code
     */
    private fun isOkResponse(responseCode: Int): Boolean {
        return responseCode == BillingClient.BillingResponseCode.OK
    }
}
