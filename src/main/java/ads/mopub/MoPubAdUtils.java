package ads.mopub;

import android.content.Context;

import app.ads.AdNetwork;
import app.consentinfo.ConnectionManager;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.network.AdResponse;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads what the app reports about a MoPub-mediated ad from the ad response: the network that
 * served it, its creative id and its line items.
 */
public final class MoPubAdUtils {

    /**
     * Whether MoPub's ad requests reach its ad server: false after a load fails for want of a
     * connection while the device is online (a blocked request), true again after the next load.
     */
    private static final BehaviorSubject<Boolean> PROXY_LOADS = BehaviorSubject.createDefault(true);

    private MoPubAdUtils() {
    }

    @NotNull
    public static Observable<Boolean> proxyLoadObservable() {
        return PROXY_LOADS;
    }

    public static void onLoadResult(@Nullable MoPubErrorCode errorCode, @NotNull Context context) {
        PROXY_LOADS.onNext(errorCode != MoPubErrorCode.NO_CONNECTION
                || !ConnectionManager.getInstance(context.getApplicationContext()).isNetworkConnected());
    }

    /**
     * The network is taken from the class name of the adapter MoPub ran for the response (for
     * example "com.mopub.mobileads.GooglePlayServicesBanner" is AdMob). Responses without an
     * adapter, and MoPub's own creatives, are MoPub's; an adapter not known here is UNKNOWN.
     */
    @NotNull
    public static AdNetwork getAdNetwork(@NotNull AdResponse response) {
        String className = response.getBaseAdClassName();
        if (className == null || className.length() == 0) {
            className = response.getCustomEventClassName();
        }
        if (className == null || className.length() == 0) {
            return AdNetwork.MOPUB;
        }
        String name = className.substring(className.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (name.startsWith("googleplayservices") || name.startsWith("admob")) {
            return AdNetwork.ADMOB;
        } else if (name.startsWith("facebook")) {
            return AdNetwork.FACEBOOK;
        } else if (name.startsWith("applovin")) {
            return AdNetwork.APPLOVIN;
        } else if (name.startsWith("inmobi")) {
            return AdNetwork.INMOBI;
        } else if (name.startsWith("ironsource")) {
            return AdNetwork.IRONSOURCE;
        } else if (name.startsWith("unity")) {
            return AdNetwork.UNITY;
        } else if (name.startsWith("verizon")) {
            return AdNetwork.VERIZON;
        } else if (name.startsWith("vungle")) {
            return AdNetwork.VUNGLE;
        } else if (name.startsWith("yandex")) {
            return AdNetwork.YANDEX;
        } else if (name.startsWith("mytarget")) {
            return AdNetwork.MYTARGET;
        } else if (name.startsWith("ogury")) {
            return AdNetwork.OGURY;
        } else if (name.startsWith("pangle")) {
            return AdNetwork.TIKTOK;
        } else if (name.startsWith("hyprmx")) {
            return AdNetwork.HYPRMX;
        } else if (name.startsWith("bidmachine")) {
            return AdNetwork.BIDMACHINE;
        } else if (name.startsWith("fyber") || name.startsWith("inneractive")) {
            return AdNetwork.INNERACTIVE;
        } else if (name.startsWith("pubnative") || name.startsWith("hybid")) {
            return AdNetwork.PUBNATIVE;
        } else if (name.startsWith("smaato")) {
            return AdNetwork.SMAATO;
        } else if (name.startsWith("mopub") || name.startsWith("html") || name.startsWith("mraid") || name.startsWith("vast")) {
            return AdNetwork.MOPUB;
        }
        return AdNetwork.UNKNOWN;
    }

    /**
     * The creative id MoPub reports for the response, or null when it has none.
     */
    @Nullable
    public static String getEasyCreativeId(@NotNull AdResponse response) {
        String creativeId = response.getDspCreativeId();
        if (creativeId == null || creativeId.length() == 0) {
            return null;
        }
        return creativeId;
    }

    /**
     * The serving network's ids from the response's server extras, as numbered line items.
     */
    @NotNull
    public static Map<String, String> getLineItems(@NotNull AdResponse response) {
        Map<String, String> extras = response.getServerExtras();
        if (extras == null) {
            extras = Collections.emptyMap();
        }
        return LineItemMapper.INSTANCE.buildLineItems(extras, getAdNetwork(response));
    }
}
