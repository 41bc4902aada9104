/*
 * Builds a graph of providers for one ad component. The constructor turns the parent module, a
 * configuration object and a factory into provider fields, each new provider taking earlier ones
 * as inputs. Many listener groups are gathered by set builders that merge bindings from the parent
 * with providers made here, and each merged set then feeds one consumer provider. Every provider
 * captures the field values current when it is built, so the assignments must stay in dependency
 * order. f, g and n construct a new object on each call and k combines provider values through a
 * static call, while the other accessors return a single provider's get() result.
 */
package ads.internal.di;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzaij;
import com.google.android.gms.internal.ads.zzamq;
import com.google.android.gms.internal.ads.zzawq;
import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzbdv;
import com.google.android.gms.internal.ads.zzbhg;
import com.google.android.gms.internal.ads.zzbjv;
import com.google.android.gms.internal.ads.zzbjz;
import com.google.android.gms.internal.ads.zzbka;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbki;
import com.google.android.gms.internal.ads.zzbkj;
import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbkm;
import com.google.android.gms.internal.ads.zzbkn;
import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbkp;
import com.google.android.gms.internal.ads.zzbkq;
import com.google.android.gms.internal.ads.zzbks;
import com.google.android.gms.internal.ads.zzbkw;
import com.google.android.gms.internal.ads.zzbob;
import com.google.android.gms.internal.ads.zzbor;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbot;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.gms.internal.ads.zzbov;
import com.google.android.gms.internal.ads.zzbow;
import com.google.android.gms.internal.ads.zzbox;
import com.google.android.gms.internal.ads.zzboy;
import com.google.android.gms.internal.ads.zzbpp;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbps;
import com.google.android.gms.internal.ads.zzbpt;
import com.google.android.gms.internal.ads.zzbpu;
import com.google.android.gms.internal.ads.zzbpv;
import com.google.android.gms.internal.ads.zzbpx;
import com.google.android.gms.internal.ads.zzbpy;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbqa;
import com.google.android.gms.internal.ads.zzbqb;
import com.google.android.gms.internal.ads.zzbqc;
import com.google.android.gms.internal.ads.zzbqe;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzbqi;
import com.google.android.gms.internal.ads.zzbqj;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzbql;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbqu;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbrp;
import com.google.android.gms.internal.ads.zzbrq;
import com.google.android.gms.internal.ads.zzbrr;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzbru;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbry;
import com.google.android.gms.internal.ads.zzbsb;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbsj;
import com.google.android.gms.internal.ads.zzbsl;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbso;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsu;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbtd;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzbtg;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbtj;
import com.google.android.gms.internal.ads.zzbtr;
import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvr;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzbvt;
import com.google.android.gms.internal.ads.zzbvv;
import com.google.android.gms.internal.ads.zzbvw;
import com.google.android.gms.internal.ads.zzbvy;
import com.google.android.gms.internal.ads.zzbvz;
import com.google.android.gms.internal.ads.zzbxm;
import com.google.android.gms.internal.ads.zzbxr;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzbxv;
import com.google.android.gms.internal.ads.zzbxx;
import com.google.android.gms.internal.ads.zzbxy;
import com.google.android.gms.internal.ads.zzbxz;
import com.google.android.gms.internal.ads.zzbyc;
import com.google.android.gms.internal.ads.zzbyd;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzbyf;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbyn;
import com.google.android.gms.internal.ads.zzbyt;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbzf;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzh;
import com.google.android.gms.internal.ads.zzbzi;
import com.google.android.gms.internal.ads.zzbzj;
import com.google.android.gms.internal.ads.zzbzk;
import com.google.android.gms.internal.ads.zzbzl;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzbzq;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzbzs;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcah;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgz;
import com.google.android.gms.internal.ads.zzcha;
import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzchm;
import com.google.android.gms.internal.ads.zzcho;
import com.google.android.gms.internal.ads.zzchr;
import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcii;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzckd;
import com.google.android.gms.internal.ads.zzcke;
import com.google.android.gms.internal.ads.zzcrg;
import com.google.android.gms.internal.ads.zzcuz;
import com.google.android.gms.internal.ads.zzcvc;
import com.google.android.gms.internal.ads.zzcvv;
import com.google.android.gms.internal.ads.zzcvw;
import com.google.android.gms.internal.ads.zzcwb;
import com.google.android.gms.internal.ads.zzdmu;
import com.google.android.gms.internal.ads.zzdmz;
import com.google.android.gms.internal.ads.zzdnj;
import com.google.android.gms.internal.ads.zzdnv;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdst;
import com.google.android.gms.internal.ads.zzdws;
import com.google.android.gms.internal.ads.zzdwt;
import com.google.android.gms.internal.ads.zzepg;
import com.google.android.gms.internal.ads.zzepo;
import com.google.android.gms.internal.ads.zzepq;
import com.google.android.gms.internal.ads.zzeps;
import com.google.android.gms.internal.ads.zzqr;
import com.google.android.gms.internal.ads.zzqu;
import com.google.android.gms.internal.ads.zzva;

import java.util.Set;

import org.json.JSONObject;

/**
 * Wires the providers of one ad component on top of the parent module's bindings.
 */
public final class AdsComponent extends zzche {
	/**
	 * Parent module kept for the accessors, which read its providers and coreModule after
	 * construction; the constructor itself uses the parameter directly.
	 */
	public final AdsModule dataModule;
	/**
	 * Created by the field initializer, so it is already non-null when the constructor body runs.
	 * The same instance is passed to three providers (primaryListenersProvider,
	 * metaListenerProvider, overlayListenerProvider), so they share one object.
	 */
	public final zzbpx listenerHolder = new zzbpx();
	/**
	 * Also created before the constructor body runs; it is passed only to
	 * secondaryListenerProvider.
	 */
	public final zzcik signalHolder = new zzcik();
	/**
	 * Configuration passed to the constructor. sessionProvider, overlayProvider and frameProvider
	 * are derived from it, and k() reads it again through static helpers on every call.
	 */
	public final zzbos sessionConfig;
	/**
	 * Factory passed to the constructor. Several providers are built from it, and k() calls it
	 * directly, so it must stay usable after construction.
	 */
	public final zzchd requestFactory;
	/**
	 * Created by the field initializer and only used as an input to adManagerProvider.
	 */
	public final zzbpv impressionTracker = new zzbpv();
	/**
	 * Created by the field initializer and only used as an input to policyProvider.
	 */
	public final zzbrr clickTracker = new zzbrr();
	/**
	 * Root of most of the graph: many providers below take it as an input, so it is assigned
	 * before any of them.
	 */
	public zzeps<zzdmu> sessionProvider;
	/**
	 * Declared with the raw type, so consumers such as primaryListenersProvider receive it without
	 * a type check.
	 */
	public zzeps dataStoreProvider;
	public zzeps<zzbxy<zzbsp>> primaryListenersProvider;
	public zzeps<zzamq> requestProvider;
	public zzeps<JSONObject> jsonProvider;
	public zzeps<zzqr> configProvider;
	public zzeps<zzbkg> cacheProvider;
	public zzeps<zzbjz> loaderProvider;
	public zzeps<zzbki> parserProvider;
	/**
	 * Set-valued providers like this one are handed to a set builder through b(), while single
	 * listener providers such as primaryListenersProvider go in through a().
	 */
	public zzeps<Set<zzbxy<zzbsp>>> listenerSetProvider;
	public zzeps<zzbdv> adRequestProvider;
	public zzeps<zzcii> decoratorProvider;
	public zzeps<zzbxy<zzbsp>> secondaryListenerProvider;
	/**
	 * Holds the result of the first set builder; sessionStateProvider is the only consumer built
	 * from it here.
	 */
	public zzeps<Set<zzbxy<zzbsp>>> secondaryListenerSetProvider;
	public zzeps<zzbso> sessionStateProvider;
	public zzeps<zzbul> bannerProvider;
	public zzeps<zzbxy<zzbru>> rendererProvider;
	public zzeps<zzdnj> overlayProvider;
	public zzeps<zzdmz> frameProvider;
	public zzeps<zzdnv> transportProvider;
	public zzeps<View> viewProvider;
	public zzeps<zzbjv> handlerProvider;
	public zzeps<zzbxy<zzbru>> handlerListenerProvider;
	public zzeps<zzcke> schedulerProvider;
	public zzeps<zzbxy<zzbsm>> videoListenerProvider;
	public zzeps<zzbxy<zzbsm>> pingProvider;
	public zzeps<zzbxy<zzbub>> pingListenerProvider;
	public zzeps<Set<zzbxy<zzbub>>> pingListenerSetProvider;
	public zzeps<zzbtw> throttleProvider;
	public zzeps<zzbxy<zzbsm>> nativeListenerProvider;
	public zzeps<zzbxy<zzbsm>> nativeRendererProvider;
	public zzeps<Set<zzbxy<zzbsm>>> nativeListenerSetProvider;
	public zzeps<Set<zzbxy<zzbsm>>> visibilityListenerSetProvider;
	public zzeps<zzbsl> adSizeProvider;
	public zzeps<zzbqu> measurementProvider;
	public zzeps<Set<zzbxy<zzbru>>> rendererSetProvider;
	public zzeps<zzawu> layoutProvider;
	public zzeps<View> adViewProvider;
	public zzeps<zzcal> scrollProvider;
	public zzeps<zzbxy<zzbru>> scrollListenerProvider;
	public zzeps<Set<zzbxy<zzbru>>> scrollListenerSetProvider;
	public zzeps<zzbsu> nativeAdProvider;
	public zzeps<zzbxy<zzva>> touchListenerProvider;
	public zzeps<zzbxy<zzva>> hoverListenerProvider;
	public zzeps<zzbxy<zzva>> focusListenerProvider;
	public zzeps<Set<zzbxy<zzva>>> focusListenerSetProvider;
	public zzeps<zzbrt> componentProvider;
	public zzeps<zzbyg> pageStateProvider;
	public zzeps<zzbxy<zzbyd>> pageListenerProvider;
	public zzeps<Set<zzbxy<zzbyd>>> pageListenerSetProvider;
	public zzeps<zzbyc> pageLoaderProvider;
	public zzeps<zzbxy<zzbtj>> metaListenerProvider;
	public zzeps<zzbxy<zzbtj>> metaSignalProvider;
	public zzeps<zzcah> tokenProvider;
	public zzeps<zzbxy<zzbtj>> tokenListenerProvider;
	public zzeps<zzbxy<zzbtj>> tokenSignalProvider;
	public zzeps<Set<zzbxy<zzbtj>>> tokenListenerSetProvider;
	public zzeps<zzbte> bundleProvider;
	public zzeps<zzbov> bidProvider;
	public zzeps<zzbxy<zzp>> overlayListenerProvider;
	public zzeps<zzbxy<zzp>> overlaySignalProvider;
	public zzeps<Set<zzbxy<zzp>>> overlayListenerSetProvider;
	public zzeps<zzbxy<zzp>> overlayPingProvider;
	public zzeps<Set<zzbxy<zzp>>> overlayPingSetProvider;
	public zzeps<zzbtr> eventProvider;
	public zzeps<Set<zzbxy<VideoController.VideoLifecycleCallbacks>>> videoCallbackSetProvider;
	public zzeps<zzbyn> networkProvider;
	public zzeps<zzbxy<zzbvz>> adapterListenerProvider;
	public zzeps<Set<zzbxy<zzbvz>>> adapterListenerSetProvider;
	public zzeps<Set<zzbxy<zzbvz>>> adapterSignalSetProvider;
	public zzeps<zzbvv> signalProvider;
	public zzeps<zzbxy<zzbsi>> configListenerProvider;
	public zzeps<zzbxy<zzbsi>> configSignalProvider;
	public zzeps<Set<zzbxy<zzbsi>>> configListenerSetProvider;
	public zzeps<Set<zzbxy<zzbsi>>> configSignalSetProvider;
	public zzeps<zzbsf> configStoreProvider;
	public zzeps<zzbxy<zzbry>> cookieListenerProvider;
	public zzeps<Set<zzbxy<zzbry>>> cookieListenerSetProvider;
	public zzeps<zzbsb> rewardProvider;
	public zzeps<zzcaj> frameInfoProvider;
	public zzeps<Set<zzbxy<zzbxr>>> frameListenerSetProvider;
	public zzeps<Set<zzbxy<zzbxr>>> frameSignalSetProvider;
	public zzeps<zzbxu> loggerProvider;
	public zzeps<zzbzv> schedulerStateProvider;
	public zzeps<zzcha> flagProvider;
	public zzeps<zzbxy<zzaij>> sdkListenerProvider;
	public zzeps<Set<zzbxy<zzaij>>> sdkListenerSetProvider;
	public zzeps<zzbyi> pageBuilderProvider;
	public zzeps<Set<zzbxy<zzqu>>> clickListenerSetProvider;
	public zzeps<Set<zzbxy<zzqu>>> clickSignalSetProvider;
	public zzeps<zzbxx> trackerProvider;
	public zzeps<zzawq> policyProvider;
	public zzeps<zza> adManagerProvider;
	public zzeps<zzbxy<zzbvs>> historyListenerProvider;
	public zzeps<Set<zzbxy<zzbvs>>> historyListenerSetProvider;
	public zzeps<zzbvr> historyProvider;
	public zzeps<zzchr> reportProvider;
	public zzeps<zzcuz> dispatchProvider;

	/**
	 * Every assignment reads fields that were set on earlier lines, so a provider moved above one
	 * of its inputs would capture null. The set builder variable is reused, so each c() result
	 * must be stored before the variable is reassigned.
	 */
	public AdsComponent(AdsModule parent, zzbos config, zzchd factory) {
		super();
		dataModule = parent;
		sessionConfig = config;
		requestFactory = factory;
		// Built straight from the configuration without going through zzepg.a, unlike most
		// providers here, and assigned first because nearly every later provider reads it.
		sessionProvider = zzbor.a(sessionConfig);
		// Uses the parameter, not the field, for the parent; the field was assigned just above, so
		// either refers to the same module.
		dataStoreProvider = zzepg.a(zzbra.a(AdsModule.contextProvider(parent), sessionProvider, zzbhg.J(parent.coreModule)));
		primaryListenersProvider = zzepg.a(zzbqm.a(listenerHolder, dataStoreProvider));
		requestProvider = zzepg.a(zzbkn.a(zzbhg.K(parent.coreModule)));
		jsonProvider = zzepg.a(zzbkw.a(sessionProvider));
		// jsonProvider is read here, which is why it is assigned on the line before.
		configProvider = zzepg.a(zzbko.a(sessionProvider, zzbhg.l0(parent.coreModule), jsonProvider, zzcho.a()));
		cacheProvider = zzepg.a(zzbkf.a(AdsModule.applicationContextProvider(parent), configProvider));
		// The untyped cast lets the generic zzdqm.a() result be passed where a typed provider is
		// expected; the other casts of zzdqo.a() below work the same way.
		loaderProvider = zzepg.a(zzbkm.a(configProvider, requestProvider, (zzeps) zzdqm.a()));
		// Combines requestProvider, cacheProvider and loaderProvider, so all three have to exist
		// first. listenerSetProvider, nativeListenerSetProvider, overlayListenerSetProvider,
		// clickListenerSetProvider and reportProvider then reuse it.
		parserProvider = zzepg.a(zzbkj.a(requestProvider, cacheProvider, zzbhg.A(parent.coreModule), loaderProvider, zzbhg.p0(parent.coreModule)));
		listenerSetProvider = zzepg.a(zzbkq.a(parserProvider, (zzeps) zzdqo.a(), jsonProvider));
		// Factory-derived providers such as this one and viewProvider are assigned as returned,
		// without the zzepg.a wrapping used for most others.
		adRequestProvider = zzbzt.a(factory);
		decoratorProvider = zzcih.a(adRequestProvider);
		secondaryListenerProvider = zzcij.a(signalHolder, decoratorProvider);
		// Set builders take single providers via a() and set providers via b().
		zzepq setBuilder = zzepo.a(2, 3);
		// In every builder here, the two arguments to zzepo.a equal the number of a() and b()
		// calls made before c(). This one receives two a() and three b() calls, so the counts must
		// be kept in step when a contribution is added or removed.
		setBuilder.b(AdsModule.adListenerBindings(parent));
		setBuilder.b(AdsModule.extraAdListenerBindings(parent));
		setBuilder.a(primaryListenersProvider);
		setBuilder.b(listenerSetProvider);
		setBuilder.a(secondaryListenerProvider);
		// c() yields the merged set provider; setBuilder is reassigned further down, so the result
		// is captured here first.
		secondaryListenerSetProvider = setBuilder.c();
		sessionStateProvider = zzepg.a(zzbsv.a(secondaryListenerSetProvider));
		bannerProvider = zzepg.a(zzbvp.a());
		rendererProvider = zzepg.a(zzbpz.a(bannerProvider, zzbhg.A(parent.coreModule)));
		// Both overlayProvider and frameProvider come from the configuration object itself rather
		// than from sessionProvider.
		overlayProvider = zzbow.a(config);
		frameProvider = zzbot.a(config);
		transportProvider = zzepg.a(zzdny.a(zzbhg.L(parent.coreModule), zzbhg.b0(parent.coreModule), sessionProvider, frameProvider));
		viewProvider = zzbzu.a(factory);
		// Takes eleven inputs, including transportProvider and viewProvider, which is why those
		// two are assigned on the lines just above.
		handlerProvider = zzepg.a(zzbka.a(AdsModule.applicationContextProvider(parent), (zzeps) zzdqo.a(), zzbhg.z(parent.coreModule), overlayProvider, sessionProvider, AdsModule.handlerConfigProvider(parent),
				transportProvider, viewProvider, zzbhg.q0(parent.coreModule), AdsModule.handlerStateProvider(parent), zzbhg.M(parent.coreModule)));
		handlerListenerProvider = zzbps.a(handlerProvider, (zzeps) zzdqo.a());
		schedulerProvider = zzepg.a(zzckd.a(AdsModule.applicationContextProvider(parent), zzbhg.E(parent.coreModule), zzbhg.G(parent.coreModule), overlayProvider, sessionProvider,
				zzbhg.L(parent.coreModule)));
		videoListenerProvider = zzepg.a(zzbqj.a(schedulerProvider, (zzeps) zzdqo.a()));
		pingProvider = zzepg.a(zzbqe.a(bannerProvider, zzbhg.A(parent.coreModule)));
		pingListenerProvider = zzepg.a(zzbqi.a(bannerProvider, zzbhg.A(parent.coreModule)));
		// Reuses the variable with counts (1, 1): one b() for the parent's bindings and one a()
		// for pingListenerProvider.
		setBuilder = zzepo.a(1, 1);
		setBuilder.b(AdsModule.pingBindings(parent));
		setBuilder.a(pingListenerProvider);
		pingListenerSetProvider = setBuilder.c();
		throttleProvider = zzepg.a(zzbty.a(pingListenerSetProvider, sessionProvider));
		nativeListenerProvider = zzbox.a(throttleProvider, (zzeps) zzdqo.a());
		nativeRendererProvider = zzbpu.a(handlerProvider, (zzeps) zzdqo.a());
		nativeListenerSetProvider = zzepg.a(zzbkl.a(parserProvider, (zzeps) zzdqo.a(), jsonProvider));
		// Six a() and three b() calls follow. They merge the parent's visibility bindings with
		// video, ping, native and parser-derived listeners.
		setBuilder = zzepo.a(6, 3);
		setBuilder.a(AdsModule.visibilityBinding(parent));
		setBuilder.a(AdsModule.extraVisibilityBinding(parent));
		setBuilder.b(AdsModule.visibilityBindings(parent));
		setBuilder.b(AdsModule.extraVisibilityBindings(parent));
		setBuilder.a(videoListenerProvider);
		setBuilder.a(pingProvider);
		setBuilder.a(nativeListenerProvider);
		setBuilder.a(nativeRendererProvider);
		setBuilder.b(nativeListenerSetProvider);
		visibilityListenerSetProvider = setBuilder.c();
		// The merged visibility set feeds adSizeProvider, which feeds measurementProvider. Through
		// that chain rendererSetProvider, adapterListenerSetProvider and configListenerSetProvider
		// all depend on the visibility set.
		adSizeProvider = zzepg.a(zzbsn.a(visibilityListenerSetProvider));
		measurementProvider = zzepg.a(zzbqv.a(adSizeProvider, sessionProvider, zzbhg.z(parent.coreModule), (zzeps) zzdqo.a()));
		// Factory plus measurementProvider; adapterListenerSetProvider and
		// configListenerSetProvider below are built from the same pair.
		rendererSetProvider = zzbzl.a(factory, measurementProvider);
		layoutProvider = zzbzo.a(factory, AdsModule.applicationContextProvider(parent), AdsModule.sdkInfoProvider(parent));
		adViewProvider = zzbzg.a(factory);
		// Needs both layoutProvider and adViewProvider from the two lines above.
		scrollProvider = zzepg.a(zzcao.a(layoutProvider, AdsModule.applicationContextProvider(parent), zzbhg.g0(parent.coreModule), adViewProvider, zzchm.a()));
		scrollListenerProvider = zzbzq.a(factory, scrollProvider, (zzeps) zzdqo.a());
		// Five a() and three b() calls follow, mixing parent renderer bindings with local
		// renderer, handler and scroll listeners.
		setBuilder = zzepo.a(5, 3);
		setBuilder.a(AdsModule.rendererBinding(parent));
		setBuilder.b(AdsModule.rendererBindings(parent));
		setBuilder.b(AdsModule.extraRendererBindings(parent));
		setBuilder.a(AdsModule.extraRendererBinding(parent));
		setBuilder.a(rendererProvider);
		setBuilder.a(handlerListenerProvider);
		setBuilder.b(rendererSetProvider);
		setBuilder.a(scrollListenerProvider);
		scrollListenerSetProvider = setBuilder.c();
		// nativeAdProvider is later reused by bidProvider, flagProvider, reportProvider and
		// dispatchProvider, so it is built before all of them.
		nativeAdProvider = zzepg.a(zzbtd.a(scrollListenerSetProvider));
		touchListenerProvider = zzepg.a(zzbqk.a(schedulerProvider, (zzeps) zzdqo.a()));
		hoverListenerProvider = zzepg.a(zzbqa.a(bannerProvider, zzbhg.A(parent.coreModule)));
		focusListenerProvider = zzbpp.a(handlerProvider, (zzeps) zzdqo.a());
		// Five a() and two b() calls follow; the merged set then feeds componentProvider.
		setBuilder = zzepo.a(5, 2);
		setBuilder.a(AdsModule.focusBinding(parent));
		setBuilder.a(AdsModule.extraFocusBinding(parent));
		setBuilder.b(AdsModule.focusBindings(parent));
		setBuilder.b(AdsModule.extraFocusBindings(parent));
		setBuilder.a(touchListenerProvider);
		setBuilder.a(hoverListenerProvider);
		setBuilder.a(focusListenerProvider);
		focusListenerSetProvider = setBuilder.c();
		// componentProvider is read by reportProvider, dispatchProvider and the f, g, n and c
		// accessors.
		componentProvider = zzepg.a(zzbrv.a(focusListenerSetProvider));
		pageStateProvider = zzepg.a(zzbyf.a(sessionProvider, zzbhg.b0(parent.coreModule)));
		pageListenerProvider = zzbpq.a(pageStateProvider, (zzeps) zzdqo.a());
		setBuilder = zzepo.a(1, 1);
		setBuilder.b(AdsModule.pageBindings(parent));
		setBuilder.a(pageListenerProvider);
		pageListenerSetProvider = setBuilder.c();
		pageLoaderProvider = zzepg.a(zzbye.a(pageListenerSetProvider));
		metaListenerProvider = zzepg.a(zzbql.a(listenerHolder, dataStoreProvider));
		// Built with zzbpt.b rather than the a() form used by the sibling providers here.
		metaSignalProvider = zzbpt.b(handlerProvider, (zzeps) zzdqo.a());
		// tokenProvider is shared by tokenSignalProvider and overlayPingProvider, so both must
		// come after it.
		tokenProvider = zzepg.a(zzcak.a(AdsModule.applicationContextProvider(parent), adRequestProvider, sessionProvider,
				zzbhg.l0(parent.coreModule), zzchm.a()));
		tokenSignalProvider = zzbzk.a(factory, tokenProvider);
		tokenListenerProvider = zzbzi.a(factory, AdsModule.contextProvider(parent), zzbhg.l0(parent.coreModule),
				sessionProvider, AdsModule.sdkInfoProvider(parent));
		// The largest builder, with eight a() and three b() calls: parent token and meta bindings
		// plus four local listener providers.
		setBuilder = zzepo.a(8, 3);
		setBuilder.a(AdsModule.tokenBinding(parent));
		setBuilder.a(AdsModule.extraTokenBinding(parent));
		setBuilder.a(AdsModule.metaBinding(parent));
		setBuilder.b(AdsModule.tokenBindings(parent));
		setBuilder.b(AdsModule.extraTokenBindings(parent));
		setBuilder.b(AdsModule.metaBindings(parent));
		setBuilder.a(AdsModule.extraMetaBinding(parent));
		setBuilder.a(metaListenerProvider);
		setBuilder.a(metaSignalProvider);
		setBuilder.a(tokenSignalProvider);
		setBuilder.a(tokenListenerProvider);
		tokenListenerSetProvider = setBuilder.c();
		bundleProvider = zzepg.a(zzbtg.a(tokenListenerSetProvider));
		// bidProvider is passed into overlayListenerProvider next and is also read on each call to
		// k().
		bidProvider = zzepg.a(zzboy.a(nativeAdProvider));
		overlayListenerProvider = zzbqf.a(listenerHolder, bidProvider);
		overlaySignalProvider = zzepg.a(zzbqg.a(bannerProvider, zzbhg.A(parent.coreModule)));
		overlayListenerSetProvider = zzepg.a(zzbks.a(parserProvider, (zzeps) zzdqo.a(), jsonProvider));
		overlayPingProvider = zzbzj.a(factory, tokenProvider);
		// Three a() and two b() calls follow; the resulting set feeds eventProvider.
		setBuilder = zzepo.a(3, 2);
		setBuilder.b(AdsModule.overlayBindings(parent));
		setBuilder.a(overlayListenerProvider);
		setBuilder.a(overlaySignalProvider);
		setBuilder.b(overlayListenerSetProvider);
		setBuilder.a(overlayPingProvider);
		overlayPingSetProvider = setBuilder.c();
		eventProvider = zzepg.a(zzbtx.a(overlayPingSetProvider));
		// Counts (0, 1): only the parent's video callback bindings go in, and the merged set feeds
		// networkProvider.
		setBuilder = zzepo.a(0, 1);
		setBuilder.b(AdsModule.videoCallbackBindings(parent));
		videoCallbackSetProvider = setBuilder.c();
		networkProvider = zzepg.a(zzbyt.a(videoCallbackSetProvider));
		adapterListenerProvider = zzepg.a(zzbqh.a(schedulerProvider, (zzeps) zzdqo.a()));
		adapterListenerSetProvider = zzbzf.a(factory, measurementProvider);
		// One a() for the scheduler-based listener and one b() for the factory-derived set.
		setBuilder = zzepo.a(1, 1);
		setBuilder.a(adapterListenerProvider);
		setBuilder.b(adapterListenerSetProvider);
		adapterSignalSetProvider = setBuilder.c();
		signalProvider = zzepg.a(zzbvw.a(adapterSignalSetProvider));
		configListenerProvider = zzepg.a(zzbqb.a(bannerProvider, zzbhg.A(parent.coreModule)));
		configSignalProvider = zzbpr.a(handlerProvider, (zzeps) zzdqo.a());
		configListenerSetProvider = zzbzd.a(factory, measurementProvider);
		// Two a() and two b() calls follow; the merged set feeds configStoreProvider.
		setBuilder = zzepo.a(2, 2);
		setBuilder.b(AdsModule.configBindings(parent));
		setBuilder.a(configListenerProvider);
		setBuilder.a(configSignalProvider);
		setBuilder.b(configListenerSetProvider);
		configSignalSetProvider = setBuilder.c();
		// Assigned without the zzepg.a wrapping, unlike rewardProvider, which consumes it.
		configStoreProvider = zzbsg.a(configSignalSetProvider);
		cookieListenerProvider = zzepg.a(zzbqc.a(schedulerProvider, (zzeps) zzdqo.a()));
		// Counts (1, 0): a single provider becomes a set of one contribution.
		setBuilder = zzepo.a(1, 0);
		setBuilder.a(cookieListenerProvider);
		cookieListenerSetProvider = setBuilder.c();
		// rewardProvider needs both configStoreProvider and cookieListenerSetProvider from the
		// lines above.
		rewardProvider = zzepg.a(zzbsj.a(configStoreProvider, cookieListenerSetProvider, (zzeps) zzdqo.a()));
		// Derived from sessionStateProvider, so it depends on the first set builder's result.
		frameInfoProvider = zzepg.a(zzcam.a(sessionStateProvider));
		frameListenerSetProvider = zzbzs.a(frameInfoProvider);
		// Counts (0, 1): frameListenerSetProvider is the only contribution.
		setBuilder = zzepo.a(0, 1);
		setBuilder.b(frameListenerSetProvider);
		frameSignalSetProvider = setBuilder.c();
		loggerProvider = zzepg.a(zzbxv.a(frameSignalSetProvider));
		// Combines eventProvider and loggerProvider, so both have to be assigned first.
		schedulerStateProvider = zzepg.a(zzbzy.a(eventProvider, loggerProvider));
		// Uses a direct constructor instead of a static a() call, then wraps the result the same
		// way as other providers.
		flagProvider = zzepg.a(new zzcgz(nativeAdProvider, sessionProvider));
		// Assigned without zzepg.a; it is only used as the single a() contribution of the next
		// builder.
		sdkListenerProvider = new zzbzm(factory, flagProvider);
		setBuilder = zzepo.a(1, 0);
		setBuilder.a(sdkListenerProvider);
		sdkListenerSetProvider = setBuilder.c();
		pageBuilderProvider = zzepg.a(new zzbym(sdkListenerSetProvider));
		clickListenerSetProvider = zzepg.a(zzbkp.a(parserProvider, (zzeps) zzdqo.a(), jsonProvider));
		// Counts (0, 2): the parent's click bindings plus clickListenerSetProvider.
		setBuilder = zzepo.a(0, 2);
		setBuilder.b(AdsModule.clickBindings(parent));
		setBuilder.b(clickListenerSetProvider);
		clickSignalSetProvider = setBuilder.c();
		trackerProvider = zzepg.a(zzbxz.a(AdsModule.contextProvider(parent), clickSignalSetProvider, sessionProvider));
		// Receives the clickTracker field instance; adManagerProvider then takes policyProvider
		// together with impressionTracker.
		policyProvider = zzepg.a(zzbrq.a(clickTracker, AdsModule.contextProvider(parent), zzbhg.l0(parent.coreModule), sessionProvider,
				zzbhg.N(parent.coreModule)));
		adManagerProvider = zzepg.a(zzbpy.a(impressionTracker, AdsModule.contextProvider(parent), policyProvider));
		historyListenerProvider = zzbzr.a(factory, zzbhg.A(parent.coreModule));
		// One b() for the parent's history bindings and one a() for the factory-derived listener.
		setBuilder = zzepo.a(1, 1);
		setBuilder.b(AdsModule.historyBindings(parent));
		setBuilder.a(historyListenerProvider);
		historyListenerSetProvider = setBuilder.c();
		historyProvider = zzepg.a(zzbvt.a(historyListenerSetProvider));
		// Takes sixteen inputs gathered from across the graph, which is why it is one of the last
		// providers assigned.
		reportProvider = zzepg.a(zzcie.a(componentProvider, nativeAdProvider, AdsModule.monitorProvider(parent),
				eventProvider, AdsModule.loadMonitorProvider(parent), zzbhg.A(parent.coreModule), trackerProvider, parserProvider,
				adManagerProvider, sessionStateProvider, policyProvider, zzbhg.q0(parent.coreModule), historyProvider,
				zzbhg.L(parent.coreModule), zzbhg.b0(parent.coreModule), zzbhg.G(parent.coreModule)));
		// Receives the providers themselves, not their values; compare n(), which reads similar
		// providers through get() at call time.
		dispatchProvider = zzepg.a(new zzcvc(componentProvider, adSizeProvider, nativeAdProvider, bundleProvider, rewardProvider,
				AdsModule.loadMonitorProvider(parent), networkProvider, eventProvider, pageBuilderProvider, signalProvider));
	}

	/**
	 * Returns sessionStateProvider's value at call time; the other single-provider accessors below
	 * work the same way.
	 */
	@Override
	public final zzbso a() {
		return sessionStateProvider.get();
	}

	@Override
	public final zzbsu b() {
		return nativeAdProvider.get();
	}

	@Override
	public final zzbrt c() {
		return componentProvider.get();
	}

	@Override
	public final zzbsl d() {
		return adSizeProvider.get();
	}

	@Override
	public final zzbyc e() {
		return pageLoaderProvider.get();
	}

	/**
	 * Constructs a new zzcwb on each call from nine current provider values. The load monitor
	 * value is cast because the parent's provider is untyped here.
	 */
	@Override
	public final zzcwb f() {
		return new zzcwb(componentProvider.get(), adSizeProvider.get(), nativeAdProvider.get(), bundleProvider.get(),
				(zzbvy) AdsModule.loadMonitorProvider(dataModule).get(), eventProvider.get(), networkProvider.get(), signalProvider.get(),
				rewardProvider.get());
	}

	/**
	 * Passes the same nine values in the same order as f(), but constructs a zzcvv instead.
	 */
	@Override
	public final zzcvv g() {
		return new zzcvv(componentProvider.get(), adSizeProvider.get(), nativeAdProvider.get(), bundleProvider.get(),
				(zzbvy) AdsModule.loadMonitorProvider(dataModule).get(), eventProvider.get(), networkProvider.get(), signalProvider.get(),
				rewardProvider.get());
	}

	@Override
	public final zzchr h() {
		return reportProvider.get();
	}

	@Override
	public final zzbzv i() {
		return schedulerStateProvider.get();
	}

	@Override
	public final zzbtr j() {
		return eventProvider.get();
	}

	/**
	 * Gathers configuration-derived values, provider values and factory results, then hands them
	 * all to zzchg.a on each call.
	 */
	@Override
	public final zzchc k() {
		// Reads sessionConfig through several static helpers and also calls m() on the parent's
		// request component.
		zzbob adState = new zzbob(zzbow.b(sessionConfig), zzbor.b(sessionConfig), sessionStateProvider.get(), bundleProvider.get(),
				AdsModule.requestComponent(dataModule).m(),
				new zzbrp(zzbor.b(sessionConfig), zzbou.b(sessionConfig), (zzcrg) AdsModule.reporterProvider(dataModule).get()),
				bannerProvider.get());
		// The parent's provider is untyped, so its value is cast to Context.
		Context context = (Context) AdsModule.contextProvider(dataModule).get();
		// Calls the factory directly on each k() call, so it is not taken from a provider.
		zzbdv adRequest = requestFactory.a();
		zzcaf adOptions = zzbzh.a(requestFactory);
		// Two entries are added below, matching the 2 passed here.
		zzdws listBuilder = (zzdws) zzdwt.C(2);
		listBuilder.c(zzbzp.a(requestFactory, measurementProvider.get()));
		listBuilder.b(zzbzn.a(requestFactory, scrollProvider.get()));
		// listBuilder.f() supplies the built list; the monitor and coreModule provider values are
		// cast for the same untyped-provider reason as above.
		return zzchg.a(adState, context, adRequest, adOptions, new zzbxm(listBuilder.f()),
				rewardProvider.get(), (zzbti) AdsModule.monitorProvider(dataModule).get(), bidProvider.get(), zzbor.b(sessionConfig),
				(zzdst) zzbhg.R(dataModule.coreModule).get());
	}

	@Override
	public final zzbyi l() {
		return pageBuilderProvider.get();
	}

	@Override
	public final zzcuz m() {
		return dispatchProvider.get();
	}

	/**
	 * Ten values, ordered differently from f() and g(): rewardProvider comes before the load
	 * monitor and eventProvider after networkProvider, with pageBuilderProvider added.
	 */
	@Override
	public final zzcvw n() {
		return new zzcvw(componentProvider.get(), adSizeProvider.get(), nativeAdProvider.get(), bundleProvider.get(),
				rewardProvider.get(), (zzbvy) AdsModule.loadMonitorProvider(dataModule).get(), networkProvider.get(), eventProvider.get(),
				pageBuilderProvider.get(), signalProvider.get());
	}

	/**
	 * The tag argument is ignored; construction is delegated entirely to the three-argument
	 * constructor.
	 */
	public AdsComponent(AdsModule parent, zzbos config, zzchd factory, ConstructorTag tag) {
		this(parent, config, factory);
	}
}
