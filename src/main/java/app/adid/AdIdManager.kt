/*
 * Fetches four identifiers as RxJava Singles: Google advertising info, the Adjust id, the Firebase
 * instance id and a manifest meta-data value. Each fetch is built once with cache() and subscribed
 * during construction, so the work starts as soon as the singleton exists. Later callers get the
 * stored result or error. The public getters move the cached result to the Android main thread,
 * and the await methods combine several ids into Completables. The retry classes log each
 * scheduled retry, and the error loggers log only the error that is left after all retries.
 */
package app.adid

import android.app.Application
import android.content.Context
import android.text.TextUtils
import identification.module.IdentificationModule
import app.device.AppInfoKt
import app.rx.RetryWithDelay
import app.util.SingletonHolder
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.iid.FirebaseInstanceId
import androidx.core.util.Pair
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class AdIdManager private constructor(context: Context) : IdentityProvider {

    /**
     * Instances are built only through the companion, which hands the private constructor to
     * SingletonHolder.
     */
    companion object : SingletonHolder<AdIdManager, Context>(::AdIdManager) {
        @JvmStatic
        override fun getInstance(): AdIdManager {
            return super.get()
        }

        override fun getInstance(arg: Context): AdIdManager {
            return super.get(arg)
        }
    }

    /**
     * Keeps the application context rather than the context passed in; the cast throws if
     * applicationContext is not an Application.
     */
    private val application = context.applicationContext as Application

    // Every id is fetched once right away and the result is cached for later subscribers.
    private val adjustId: Single<String> = fetchAdjustId().cache()

    /**
     * Property initialisers and init blocks run in declaration order, so each fetch is created and
     * started before the next is declared, and application must already be set above them.
     */
    init {
        adjustId.subscribe()
    }

    private val adInfo: Single<AdvertisingIdClient.Info> = fetchAdInfo().cache()

    init {
        // The empty error handler stops a failure here from being reported as unhandled; cache()
        // still keeps the error for later subscribers.
        adInfo.subscribe({ }, { })
    }

    private val firebaseInstanceId: Single<String> = fetchFirebaseInstanceId().cache()

    init {
        firebaseInstanceId.subscribe()
    }

    private val easyAppId: Single<String> = fetchEasyAppId().cache()

    init {
        easyAppId.subscribe()
    }

    /**
     * Unlike the other getters, this builds a new uncached fetch with its own retries on every
     * call, and its result is not moved to the main thread.
     */
    fun getAdInfo(): Single<AdvertisingIdClient.Info> {
        return fetchAdInfo()
    }

    fun getAdInfoOnMainThread(): Single<AdvertisingIdClient.Info> {
        return adInfo.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shares the cached adInfo fetch and keeps only its id string.
     */
    fun getAdvertisingId(): Single<String> {
        return adInfo
            .map(AdInfoToIdMapper)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeId(): Single<String> {
        return adjustId.observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeCustomId(): Single<String> {
        return easyAppId.observeOn(AndroidSchedulers.mainThread())
    }

    fun getFirebaseInstanceId(): Single<String> {
        return firebaseInstanceId.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completes as soon as either the advertising id or the Firebase id arrives; if one fails
     * before either succeeds, that error ends the Completable.
     */
    fun awaitFirstId(): Completable {
        return Single.merge(getAdvertisingId(), getFirebaseInstanceId())
            .take(1)
            .ignoreElements()
    }

    /**
     * Waits for the advertising, Firebase and Adjust ids, so any one failing fails the whole; the
     * zipped value is discarded.
     */
    fun awaitAllIds(): Completable {
        return Single.zip(
            getAdvertisingId(),
            getFirebaseInstanceId(),
            observeId(),
            IgnoreStringsZip
        ).ignoreElement()
    }

    /**
     * Works like awaitAllIds but does not wait for the Adjust id.
     */
    fun awaitAdIdPair(): Completable {
        return Single.zip(
            getAdvertisingId(),
            getFirebaseInstanceId(),
            PairZip
        ).ignoreElement()
    }

    /**
     * Each retry resubscribes to the create block, so the Play services check and the lookup run
     * again; doOnError comes after retryWhen, so it only sees the error left once retries stop.
     */
    private fun fetchAdInfo(): Single<AdvertisingIdClient.Info> {
        return Single.create<AdvertisingIdClient.Info> { emitter ->
            val resultCode =
                GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(application)
            // If Play services is unavailable, the fetch fails at once with the service's readable
            // error string instead of calling the client.
            if (resultCode != ConnectionResult.SUCCESS) {
                emitter.onError(IllegalStateException("Google Play services error: ${GoogleApiAvailabilityLight.getInstance().getErrorString(resultCode)}"))
            } else {
                try {
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(application)
                    emitter.onSuccess(info)
                    IdentificationModule.INSTANCE.info("GoogleAdId: $info")
                } catch (exception: Exception) {
                    // Errors after disposal are skipped, because emitting to a disposed emitter
                    // would reach RxJava's global error handler.
                    if (!emitter.isDisposed) {
                        emitter.onError(exception)
                    }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .retryWhen(GoogleAdIdRetry(RetryIntervals.delays))
            .doOnError(GoogleAdErrorLogger)
    }

    /**
     * AdjustIdSource fails while the SDK is disabled or has no id yet, so this fetch retries with
     * the single delay and passes true for the repeat flag, unlike the other fetches.
     */
    private fun fetchAdjustId(): Single<String> {
        return Single.create(AdjustIdSource)
            .subscribeOn(Schedulers.io())
            .retryWhen(AdjustIdRetry(RetryIntervals.singleDelay, true))
            .doOnError(AdjustIdErrorLogger)
    }

    private fun fetchFirebaseInstanceId(): Single<String> {
        return Single.create(FirebaseIdSource)
            .subscribeOn(Schedulers.io())
            .retryWhen(FirebaseIdRetry(RetryIntervals.delays))
            .doOnError(FirebaseIdErrorLogger)
    }

    /**
     * There is no subscribeOn and no retry: the meta-data read runs on whichever thread
     * subscribes, here the constructing thread, and a missing value stays a cached error.
     */
    private fun fetchEasyAppId(): Single<String> {
        return Single.create<String> {
            val easyAppId = AppInfoKt.getMetaData(application, "com.lorrafen.EasyAppId")

            // A null value and an empty value both count as absent.
            if (easyAppId.isNullOrEmpty()) {
                it.onError(Throwable("EasyAppID not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.EasyAppId\" android:value=\"@string/non-translatable-res-app-id-here\" />"))
            } else {
                it.onSuccess(easyAppId)
            }
        }
            .doOnError(EasyAppIdErrorLogger)
    }

    /**
     * The retry policies differ only in the message logged before each delayed retry, and
     * nextDelay is logged as seconds.
     */
    private class GoogleAdIdRetry(retryDelays: IntArray) : RetryWithDelay(retryDelays) {
        override fun onRetry(nextDelay: Int) {
            IdentificationModule.INSTANCE.debug("GoogleAdId will retry in ${nextDelay}(s)")
        }
    }

    private class AdjustIdRetry(retryDelays: IntArray, repeatLast: Boolean) :
        RetryWithDelay(retryDelays, repeatLast) {
        override fun onRetry(nextDelay: Int) {
            IdentificationModule.INSTANCE.debug("AdjustId will retry in ${nextDelay}(s)")
        }
    }

    private class FirebaseIdRetry(retryDelays: IntArray) : RetryWithDelay(retryDelays) {
        override fun onRetry(nextDelay: Int) {
            IdentificationModule.INSTANCE.debug("FirebaseInstanceId will retry in ${nextDelay}(s)")
        }
    }

    private object AdInfoToIdMapper : Function<AdvertisingIdClient.Info, String> {
        override fun apply(t: AdvertisingIdClient.Info): String {
            return t.id
        }
    }

    /**
     * Reads Adjust.getAdid() twice, once to check that it is non-empty and once to emit it.
     */
    private object AdjustIdSource : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            if (Adjust.isEnabled() && !TextUtils.isEmpty(Adjust.getAdid())) {
                val adjustId = Adjust.getAdid()
                IdentificationModule.INSTANCE.info("AdjustId: $adjustId")
                emitter.onSuccess(adjustId)
            } else {
                emitter.onError(Throwable("AdjustId not ready"))
            }
        }

    }

    private object GoogleAdErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            IdentificationModule.INSTANCE.error("Error on GoogleAd fetch", t)
        }

    }

    private object AdjustIdErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            IdentificationModule.INSTANCE.error("Error on AdjustId fetch", t)
        }

    }

    private object FirebaseIdErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            IdentificationModule.INSTANCE.error("Error on FirebaseInstanceId fetch", t)
        }

    }

    private object EasyAppIdErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            IdentificationModule.INSTANCE.error("Error on EasyAppId fetch", t)
        }

    }

    /**
     * Any exception from the Firebase lookup becomes the Single's error, which lets the retry run.
     */
    private object FirebaseIdSource : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            try {
                val firebaseId = FirebaseInstanceId.getInstance().id
                emitter.onSuccess(firebaseId)
                IdentificationModule.INSTANCE.info("FirebaseInstanceId: $firebaseId")
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    private object PairZip : BiFunction<String, String, Pair<String, String>> {
        override fun apply(
            t1: String,
            t2: String
        ): Pair<String, String> {
            return Pair(t1, t2)
        }

    }

    /**
     * Used only to wait for all three Singles; the empty string it returns is dropped by
     * ignoreElement.
     */
    private object IgnoreStringsZip : Function3<String, String, String, String> {
        override fun apply(t1: String, t2: String, t3: String): String {
            return ""
        }

    }

}
