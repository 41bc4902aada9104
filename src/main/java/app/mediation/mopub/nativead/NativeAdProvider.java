/*
 * Serves MoPub native ads. It takes its context, clock, ad unit provider, waterfall listener,
 * reporting dependencies and config from a NativeProviderDi, and marks itself initialized when the
 * mediator's init Completable completes. load checks initialization, the enabled flag and isReady
 * in that order. It returns either an immediate NativeError or a Single that runs NativeAdEmitter
 * on each subscription. The emitter and its listeners read this object's fields directly:
 * renderers, context and mediator to build the request, createLocalExtras for the extras, clock
 * and adEvents for reporting, and logWaterfallData after each outcome.
 */
package app.mediation.mopub.nativead;

import android.content.Context;

import com.mopub.nativeads.MoPubNative;

import app.ads.AdType;
import app.ads.nativecache.reporting.di.ReportingDependencies;
import ads.mopub.AdKeywords;
import app.ads.mediator.AdUnitIdProvider;
import com.app.ads.mediation.mopub.mediator.nativead.di.NativeProviderDi;
import com.app.ads.mediation.mopub.mediator.nativead.renderer.ProxiedAdRenderer;
import com.app.ads.mediation.mopub.mediator.nativead.renderer.StaticAdRenderer;
import com.app.ads.mediation.mopub.mediator.nativead.renderer.TemplateAdRenderer;
import com.app.ads.mediation.mopub.mediator.nativead.renderer.VideoAdRenderer;
import mediator.config.AdTypeConfig;
import mediator.meta.MediatorTag;
import app.ads.model.Identifiable;
import ads.analytics.waterfall.WaterfallListener;
import app.time.Calendar2;
import com.app.waterfall.WaterfallData;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NativeAdProvider implements AdProvider<AdTypeConfig, NativeAdParams> {
    /**
     * One list of renderer instances is shared by every request this provider makes.
     */
    public final List<ProxiedAdRenderer> renderers = CollectionsKt.listOf(new ProxiedAdRenderer[]{new StaticAdRenderer(), new VideoAdRenderer(), new TemplateAdRenderer()});
    public final Context           context;
    public final Calendar2         clock;
    public final AdUnitIdProvider  mediator;
    /**
     * Not final, because setConfig can replace it at any time; load reads it once per call.
     */
    @NotNull public AdTypeConfig   config;
    public final  ReportingDependencies adEvents;
    public final WaterfallListener providerLogger;

    @NotNull public final Completable mediatorCompletable;

    /**
     * Volatile, so a value set in the init callback is visible to whatever thread later calls
     * isReady or load. It starts false and is only ever set to true.
     */
    public volatile boolean initialized;

    public NativeAdProvider(@NotNull final NativeProviderDi di) {
        Intrinsics.checkNotNullParameter(di, "di");

        this.context = di.getContext();
        this.mediator = di.getMediator();
        this.clock = di.getCalendar();

        this.providerLogger = di.getProviderLogger();
        this.adEvents = di.getAdEvents();
        this.config = di.getConfig();

        this.mediatorCompletable = mediator.getInitCompletable();

        // Marks the provider as initialized once the mediator has finished initializing
        mediatorCompletable.doOnComplete(new Action() {
            @Override
            public final void run() {
                initialized = true;
            }
        }).subscribe(new Action() {
            @Override
            public final void run() {
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MediatorTag.INSTANCE.warn("[MoPubNative] Mediator init failed: " + error);
            }
        });
    }

    @NotNull
    public AdTypeConfig getConfig() {
        return this.config;
    }

    @Override
    public void setConfig(@NotNull AdTypeConfig config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }

    @NotNull
    public Completable getMediatorCompletable() {
        return this.mediatorCompletable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final Map<String, Object> createLocalExtras(int type, AdKeywords keywords) {
        // Keyword entries go in first, so the flags added below replace any keyword that uses the
        // same key.
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.putAll(keywords.getKeywordMap());
        // Type 0 adds a native banner flag, and type 1 adds an aspect ratio preference of 2. Any
        // other type gets only the keywords. For example, type 1 with keywords {k=v} gives {k=v,
        // media_aspect_ratio_preference=2}.
        if (type == 0) {
            extras.put("native_banner", true);
        }

        if (type == 1) {
            extras.put("media_aspect_ratio_preference", 2);
        }

        return extras;
    }

    @Override
    public boolean isReady() {
        // All three conditions are required: the provider is initialized, the config is enabled,
        // and the mediator allows the native ad unit to show.
        if (this.isInitialized() && this.getConfig().isEnabled() && this.mediator.canShow(this.mediator.getAdUnitId(AdType.NATIVE))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    public Single<NativeResult> load(@NotNull Identifiable impressionId, @NotNull NativeAdParams params) {
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        Intrinsics.checkNotNullParameter(params, "params");
        // Taken when load is called, not at subscription, and passed to the emitter, so the
        // reported timing includes any wait before the Single is subscribed.
        long startTime = this.clock.now();
        AdTypeConfig config = this.getConfig();
        // Checked in this order so the error names the first cause that fails. isReady repeats the
        // first two checks, so reaching the third branch means the mediator refused the ad unit.
        if (!this.isInitialized()) {
            Single just = Single.just(new NativeResult.NativeError("Not initialized."));
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(\n           …NITIALIZED)\n            )");
            return just;
        } else if (!config.isEnabled()) {
            Single just = Single.just(new NativeResult.NativeError("Disabled."));
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(\n           …e.DISABLED)\n            )");
            return just;
        } else if (!this.isReady()) {
            Single just = Single.just(new NativeResult.NativeError("Limited."));
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(\n           …de.LIMITED)\n            )");
            return just;
        } else {
            // Single.create defers the request, so nothing is sent until subscription and each
            // subscription sends its own request.
            Single create = Single.create(new NativeAdEmitter<>(this, impressionId, startTime, params));
            Intrinsics.checkNotNullExpressionValue(create, "Single.create { emitter …(requestParams)\n        }");
            return create;
        }
    }

    /**
     * The load listener calls this after both success and failure. When there is no waterfall
     * data, it writes a warning instead of calling the listener.
     */
    public final void logWaterfallData(Identifiable impressionId, MoPubNative moPubNativeAd) {
        WaterfallData waterfallData = null; // Waterfall data came from the modified MoPub SDK; stock MoPub has none.
        if (waterfallData == null) {
            MediatorTag.INSTANCE.warn("[MoPubNative] Can't log waterfall: no data found");
        } else {
            this.providerLogger.logWaterfall(impressionId, waterfallData);
        }
    }
}
