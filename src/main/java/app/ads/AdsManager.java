/*
 * Builds the ad components and exposes them behind AdsController. The constructor applies
 * HuaweiVerifierFix on older Huawei devices and turns off YandexMetrica location and statistics
 * sending. It then waits for the first true value on the consent stream, calls createComponents
 * and completes initSubject. createComponents reads the initial AdsConfig and builds network
 * wrappers, the mediator and the four ad formats, each after the objects it needs. It then
 * subscribes to config updates and connects forwarders that feed format state and revenue into
 * AdTimeTracker and analytics. The delegating methods use fields that stay null until then, so
 * callers must wait for getInitCompletable first.
 */
package app.ads;

import android.app.Application;
import android.os.Build;
import android.widget.FrameLayout;

import com.yandex.metrica.YandexMetrica;

import app.ads.model.AdInfoProvider;
import app.ads.model.SdkSettings;
import ads.analytics.di.AnalyticsFactory;
import ads.config.AdsConfig;
import ads.config.ConfigRepository;
import ads.config.ConfigRepositoryImpl;
import app.consent.ConsentForwarder;
import app.consent.ConsentInitializer;
import lanvitec.LanviTecManager;
import lanvitec.di.LanviTecFactory;
import app.sdk.ads.log.AdsLogger;
import mediator.factory.MediatorFactory;
import app.ads.config.ConfigHolder;
import app.ads.config.ConfigHolderImpl;
import app.amazon.AmazonSlotProvider;
import app.amazon.AmazonSlotController;
import bidmachine.BidMachineSdk;
import bidmachine.BidMachineWrapper;
import network.facebook.bidder.FacebookBidderProviderImpl;
import network.facebook.bidder.FacebookBidderProvider;
import ads.inneractive.InneractiveSdkWrapper;
import ads.inneractive.InneractiveWrapper;
import ads.mopub.MoPubSdkWrapper;
import ads.mopub.MoPubWrapper;
import ads.mopub.RewardedVideoController;
import app.core.ads.networks.pubnative.PubNativeInitializer;
import app.core.ads.networks.pubnative.PubNativeWrapper;
import app.ads.smaato.SmaatoWrapper;
import app.ads.smaato.SmaatoWrapperImpl;
import app.anr.ConfigListener;
import app.safety.factory.SafetyControllerFactory;
import app.safety.storage.AdStorage;
import app.safety.storage.SharedPrefsSafetyStorage;
import com.sdk.ads.format.banner.BannerController;
import app.core.ads.display.banner.BannerPosition;
import com.sdk.ads.format.banner.di.BannerProvider;
import app.ads.interstitial.di.InterstitialFactory;
import app.ads.interstitial.controller.AdUnit;
import app.ads.interstitial.controller.ConfigurableAdManager;
import app.nativead.di.NativeAdFactory;
import ads.rewarded.NativeAdMetrics;
import rewarded.factory.RewardedFactory;
import app.ads.state.AppStateTracker;
import app.ads.state.SourceForwarder;
import app.analytics.EventTracker;
import app.config.ConfigManager;
import app.config.ConfigSource;
import app.consentinfo.ConnectionManager;
import app.consent2.ConsentManager;
import app.consent2.ConsentObservable;
import app.core.abtest.AbTestManager;
import activity.tracker.ActivityTracker;
import app.lifecycle.session.SessionManager;
import activity.lifecycle.ActivityLifecycle;
import app.time.Calendar2;
import app.time.Calendar2Impl;
import app.util.SingletonHolder;
import app.huawei.verifier.fix.HuaweiVerifierFix;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.CompletableSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is the main manager of Ads SDK
 */
public final class AdsManager implements AdsController {

  /**
   * Both static accessors below go through this holder, which is given AdsManagerConstructor as
   * the way to build an AdsManager from an Application.
   */
  @NotNull
  public static final AdsManagerFactory FACTORY = new AdsManagerFactory();

  /**
   * @return the shared [AdsController] instance
   */
  @NotNull
  public static AdsController getDefaultInstance() {
    // Calls the holder's no-argument getInstance, so no Application is supplied on this path,
    // unlike createInstance.
    return FACTORY.createDefault();
  }

  /**
   * @param application application instance
   * @return the shared [AdsController] for the given [Application]
   */
  @NotNull
  public static AdsController createInstance(@NotNull Application application) {
    return FACTORY.createWith(application);
  }

  public final Application application;
  /**
   * Completes right after createComponents returns, or errors with whatever failed in the consent
   * chain; getInitCompletable hands out this same subject.
   */
  public final CompletableSubject initSubject;

  /**
   * These component fields are null until createComponents assigns them, so any delegating method
   * called before initialization completes throws NullPointerException.
   */
  public ConsentInitializer consentProvider;
  public BannerController banner;
  public ads.interstitial.BannerController interstitial;
  public NativeAdMetrics rewarded;
  public ConfigurableAdManager nativeAd;
  public SdkSettings analyticsController;
  public ads.manager.AdsManager mediatorManager;
  public LanviTecManager lanviTecManager;
  public ConfigListener safetyController;
  public ConfigRepository configManager;

  public AdsManager(final Application application) {
    this.application = application;

    CompletableSubject initSubject = CompletableSubject.create();
    this.initSubject = initSubject;

    // Failures here are only logged, so the consent subscription below is still set up even if the
    // fix or the YandexMetrica calls throw.
    try {
      applyHuaweiFix(application);

      YandexMetrica.setLocationTracking(application, false);
      YandexMetrica.setStatisticsSending(application, false);
    } catch (Throwable error) {
      AdsLogger.INSTANCE.error("AdsManagerTools init error: " + error.getMessage(), error);
    }

    // Components are created once consent has been given for the first time
    ConsentManager.observeConsentAllowed()
      .filter(TruthyFilter.INSTANCE)
      .take(1)
      .ignoreElements()
      .doOnComplete(new Action() {
        // Runs only when the filtered consent stream completes, which take(1) makes happen on the
        // first true value.
        @Override
        public final void run() {
          // Components are built before initSubject completes, so observers of getInitCompletable
          // find every field assigned. If createComponents throws, RxJava turns the exception into
          // onError, which reaches the doOnError below, and onComplete is skipped.
          onInitialized(AdsManager.this);
          initSubject.onComplete();
        }
      })
      .doOnError(new Consumer<Throwable>() {
        @Override
        public final void accept(@NotNull Throwable e) {
          AdsLogger.INSTANCE.error("AdsManager init error: " + e.getMessage(), e);
          // The error is handed to initSubject, and onErrorComplete then swallows it. Without that
          // step, subscribe() with no error handler would pass the error to RxJavaPlugins.
          initSubject.onError(e);
        }
      })
      .onErrorComplete()
      .subscribe();
  }

  /**
   * Banner calls go to banner. isAvailable, tryShow, requestLoad, hide and observeState go to
   * interstitial. observeAvailable, disable, enable and requestAd go to nativeAd. isLoaded,
   * canShow, release, reset and getStates go to rewarded.
   */
  @Override
  public void showBanner(@NotNull String placement, @NotNull BannerPosition position, @Nullable FrameLayout layout) {
    // The layout may be null; AdsStaticApi.showBannerStatic passes null here.
    banner.show(placement, position, layout);
  }

  @Override
  public void hideBanner() {
    // hideBanner maps to banner.disable, while destroyBanner below maps to banner.hide and
    // resumeBanner to banner.enable.
    banner.disable();
  }

  @Override
  public void loadBanner(@NotNull String placement, @NotNull BannerPosition position, int width) {
    // Uses the show overload that takes a width instead of a layout, so loading and showing share
    // one entry point on the banner controller.
    banner.show(placement, position, width);
  }

  @Override
  public void destroyBanner() {
    banner.hide();
  }

  @Override
  public void resumeBanner() {
    banner.enable();
  }

  @Override
  public int getBannerHeight() {
    return banner.getBannerHeight();
  }

  @Override
  public boolean isAvailable(@NotNull String placement) {
    return interstitial.isAvailable(placement);
  }

  @Override
  public boolean tryShow(@NotNull String placement) {
    return interstitial.tryShow(placement);
  }

  @NotNull
  @Override
  public Observable<Boolean> observeAvailable() {
    return nativeAd.observeAvailable();
  }

  @Override
  public void show() {
    interstitial.show();
  }

  @Override
  public void hide() {
    interstitial.hide();
  }

  @NotNull
  @Override
  public Observable<Integer> observeState() {
    return interstitial.observeState();
  }

  @Override
  public void disable() {
    nativeAd.disable();
  }

  @Override
  public void enable() {
    nativeAd.enable();
  }

  @NotNull
  @Override
  public io.reactivex.Maybe<AdUnit> requestAd(int width, @NotNull String placement) {
    return nativeAd.requestAd(width, placement);
  }

  @Override
  public boolean isLoaded(@NotNull String placement) {
    return rewarded.isLoaded(placement);
  }

  @Override
  public boolean canShow(@NotNull String placement) {
    return rewarded.canShow(placement);
  }

  @Override
  public void release() {
    rewarded.release();
  }

  @Override
  public void reset() {
    rewarded.reset();
  }

  @NotNull
  @Override
  public Observable<Integer> getStates() {
    return rewarded.getStates();
  }

  @Override
  public void onScreenChanged(@Nullable String screenName) {
    // analyticsController is built by AnalyticsFactory in createComponents, so screen changes
    // before initialization hit a null field.
    analyticsController.onScreenChanged(screenName);
  }

  @NotNull
  @Override
  public Completable getInitCompletable() {
    // Returning the subject itself means late subscribers still receive the terminal event,
    // because a CompletableSubject keeps it for later observers.
    return initSubject;
  }

  /**
   * Receives the instance explicitly; the constructor passes AdsManager.this from inside the
   * anonymous Action.
   */
  private void onInitialized(AdsManager instance) {
    instance.createComponents();
  }

  public final void applyHuaweiFix(Application application) {
    // The manufacturer check ignores case, so "HUAWEI" on API 26 applies the fix, while any Huawei
    // device on API 28 or higher, or any other maker, skips it.
    if ((StringsKt.equals(Build.MANUFACTURER, "huawei", true)
      && Build.VERSION.SDK_INT < 28)) {
      AdsLogger.INSTANCE.info("Apply Huawei Verifier fix");
      HuaweiVerifierFix.apply(application);
    }
  }

  /**
   * The order of steps matters. The mediator is built before banner, interstitial, rewarded and
   * native because each receives it. lanviTecManager is built before rewarded, and all three
   * entries of the safety controller's list must already be assigned. Stream sources are attached
   * last, once the formats exist.
   */
  public final void createComponents() {
    ConnectionManager connectionManager = ConnectionManager.getInstance(this.application);
    ActivityTracker activityTracker = ActivityTracker.companion.getInstance();

    // AppStateTracker and the local activityInfo both take the tracker's getActivityInfo result,
    // and lifecycle is reused by nearly every factory below.
    AppStateTracker appState = new AppStateTracker(this.application, activityTracker.getActivityInfo());
    ActivityLifecycle lifecycle = activityTracker.getLifecycle();
    SessionManager activityInfo = activityTracker.getActivityInfo();
    EventTracker eventTracker = EventTracker.getInstance();
    ConsentObservable consent = ConsentManager.getInstance(this.application);
    // This single Calendar2 instance is passed to the tracker, analytics, mediator, LanviTec,
    // every ad format and the safety controller.
    Calendar2 hub = new Calendar2Impl();

    ConfigSource configSource = ConfigManager.getInstance();
    AbTestManager deviceInfo = AbTestManager.getInstance();
    // One SharedPrefsSafetyStorage instance is shared by analytics, the mediator, LanviTec, the ad
    // formats and the safety controller.
    AdStorage persistenceController = new SharedPrefsSafetyStorage(this.application);

    // Must be assigned before setUp below, which binds it to the MoPub wrapper's init Completable.
    this.consentProvider = new ConsentForwarder(this.application, consent);

    // These forwarders start with no source because AdTimeTracker needs them now, while
    // observeState and getStates still point at null interstitial and rewarded fields. Their
    // sources are set at the end of this method.
    SourceForwarder<Integer> adDisplayCountMap = new SourceForwarder<>();
    SourceForwarder<Integer> totalAdCountMap = new SourceForwarder<>();
    AdTimeTracker adTimeTracker = new AdTimeTracker(adDisplayCountMap, totalAdCountMap, hub);
    MoPubWrapper moPubWrapper = new MoPubSdkWrapper(this.application, activityTracker.getLifecycle());
    RewardedVideoController rewardedVideoController = new RewardedVideoController(moPubWrapper, activityTracker.getLifecycle());
    this.consentProvider.setUp(moPubWrapper.getInitCompletable());

    ConfigRepository configManager = new ConfigRepositoryImpl(configSource);
    this.configManager = configManager;
    // The config is read once here to build every component. Later changes arrive through
    // observeConfig and are pushed into the same objects.
    AdsConfig adConfig = configManager.getConfig();

    // Given to analytics now but filled only at the end of this method, after banner,
    // interstitial, rewarded and native exist to supply revenue streams.
    SourceForwarder<Double> revenueMap = new SourceForwarder<>();
    SdkSettings analyticsController = AnalyticsFactory.instance.createAnalytics(this.application,
                                                                                         hub,
                                                                                         eventTracker,
                                                                                         lifecycle,
                                                                                         activityInfo,
                                                                                         appState,
                                                                                         configSource,
                                                                                         moPubWrapper,
                                                                                         deviceInfo,
                                                                                         persistenceController,
                                                                                         connectionManager,
                                                                                         consent,
                                                                                         revenueMap,
                                                                                         adConfig.getAnalyticsConfig());
    this.analyticsController = analyticsController;

    // Each network wrapper is built from its own section of the initial config. These locals are
    // not stored as fields, so the config subscription below is the only later path that updates
    // them.
    ConfigHolder admobConfigProvider = new ConfigHolderImpl(adConfig.getAdMobConfig());
    AmazonSlotProvider amazonProvider = new AmazonSlotController(adConfig.getAmazonConfig(), this.application);
    BidMachineWrapper bidMachineWrapper = new BidMachineSdk(adConfig.getBidMachineConfig(), this.application);
    FacebookBidderProvider fbBiddingProvider = new FacebookBidderProviderImpl(adConfig.getFacebookConfig(), this.application);
    PubNativeWrapper pubNativeWrapper = new PubNativeInitializer(adConfig.getPubNativeConfig(), this.application);
    SmaatoWrapper smaatoWrapper = new SmaatoWrapperImpl(adConfig.getSmaatoConfig(), this.application);
    InneractiveWrapper inneractiveWrapper = new InneractiveSdkWrapper(adConfig.getInneractiveConfig(), this.application);
    // The mediator manager is stored before the format factories run, since banner, interstitial,
    // rewarded and native each receive it.
    ads.manager.AdsManager mediatorManager = MediatorFactory.INSTANCE.create(this.application,
                                                                      adConfig.getMediatorConfig(),
                                                                      moPubWrapper,
                                                                      rewardedVideoController,
                                                                      eventTracker,
                                                                      persistenceController,
                                                                      hub,
                                                                      analyticsController.getBannerConfig(),
                                                                      connectionManager,
                                                                      lifecycle,
                                                                      activityInfo,
                                                                      appState);
    this.mediatorManager = mediatorManager;
    // Of the ad formats, only rewarded receives this manager; it must exist before RewardedFactory
    // runs.
    this.lanviTecManager = LanviTecFactory.instance
      .createManager(persistenceController,
                     hub,
                     eventTracker,
                     analyticsController.getBannerConfig(),
                     connectionManager,
                     lifecycle,
                     activityInfo,
                     appState);
    // Every format factory takes analyticsController.getBannerConfig() as its analytics input,
    // while the safety controller later takes the rewarded and interstitial getters.
    this.banner = BannerProvider.instance
      .createBannerController(persistenceController,
                              this.application,
                              hub,
                              eventTracker,
                              analyticsController.getBannerConfig(),
                              adConfig.getBannerConfig(),
                              lifecycle,
                              appState,
                              connectionManager,
                              amazonProvider,
                              bidMachineWrapper,
                              pubNativeWrapper,
                              smaatoWrapper,
                              admobConfigProvider,
                              inneractiveWrapper,
                              mediatorManager);
    // The interstitial controller is the only format that receives adTimeTracker and, with
    // rewarded, fbBiddingProvider.
    this.interstitial = InterstitialFactory.INSTANCE
      .createController(this.application,
                        persistenceController,
                        hub,
                        eventTracker,
                        analyticsController.getBannerConfig(),
                        lifecycle,
                        activityInfo,
                        appState,
                        connectionManager,
                        adConfig.getInterstitialConfig(),
                        amazonProvider,
                        bidMachineWrapper,
                        fbBiddingProvider,
                        admobConfigProvider,
                        mediatorManager,
                        adTimeTracker);
    this.rewarded = RewardedFactory.INSTANCE.createRewarded(this.application,
                                                            persistenceController,
                                                            hub,
                                                            eventTracker,
                                                            analyticsController.getBannerConfig(),
                                                            activityInfo,
                                                            lifecycle,
                                                            appState,
                                                            connectionManager,
                                                            adConfig.getRewardedConfig(),
                                                            amazonProvider,
                                                            bidMachineWrapper,
                                                            fbBiddingProvider,
                                                            admobConfigProvider,
                                                            mediatorManager,
                                                            this.lanviTecManager);
    // The native component gets fewer inputs than the other formats: no storage, lifecycle or
    // bidding wrappers.
    this.nativeAd = NativeAdFactory.instance.createComponent(hub,
                                                             eventTracker,
                                                             analyticsController.getBannerConfig(),
                                                             appState,
                                                             connectionManager,
                                                             mediatorManager,
                                                             adConfig.getNativeAdConfig());

    new AutoCloseController(activityTracker.getActivityInfo(), activityTracker.getLifecycle());

    // Order is interstitial, rewarded, banner. All three must already be assigned, or the list
    // would hold null entries.
    List<AdInfoProvider> distractionProviderList = CollectionsKt.listOf(this.interstitial, this.rewarded, this.banner);
    this.safetyController = SafetyControllerFactory.instance.createSafetyController(adConfig.getSafetyConfig(),
                                                                                    lifecycle,
                                                                                    activityInfo,
                                                                                    appState,
                                                                                    distractionProviderList,
                                                                                    this.banner,
                                                                                    persistenceController,
                                                                                    eventTracker,
                                                                                    analyticsController.getRewardedConfig(),
                                                                                    analyticsController.getInterstitialConfig(),
                                                                                    hub);
    // Each emitted AdsConfig is delivered on the Android main thread and split into per-component
    // sections, so a config change reaches the formats, mediator, analytics, safety controller and
    // every network wrapper in one pass.
    this.configManager.observeConfig()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new Consumer<AdsConfig>() {
        // Formats are read through the private getters, while wrappers come from the enclosing
        // method's captured locals.
        @Override
        public final void accept(AdsConfig adsConfig) {
          getBanner().setConfig(adsConfig.getBannerConfig());
          getInterstitial().setEventListener(adsConfig.getInterstitialConfig());
          getRewarded().trackEvent(adsConfig.getRewardedConfig());
          getNativeAd().updateConfig(adsConfig.getNativeAdConfig());
          getMediatorManager().setConfig(adsConfig.getMediatorConfig());
          getAnalyticsController().registerListener(adsConfig.getAnalyticsConfig());
          getSafetyController().setConfig(adsConfig.getSafetyConfig());
          // Captured locals: these wrappers have no field, so this subscription holds the only
          // references that update them after construction.
          moPubWrapper.setConfig(adsConfig.getMoPubConfig());
          admobConfigProvider.setConfig(adsConfig.getAdMobConfig());
          amazonProvider.setConfig(adsConfig.getAmazonConfig());
          bidMachineWrapper.setConfig(adsConfig.getBidMachineConfig());
          fbBiddingProvider.setConfig(adsConfig.getFacebookConfig());
          pubNativeWrapper.setConfig(adsConfig.getPubNativeConfig());
          smaatoWrapper.setConfig(adsConfig.getSmaatoConfig());
          inneractiveWrapper.setConfig(adsConfig.getInneractiveConfig());
        }
      })
      .subscribe();

    // observeState delegates to interstitial and getStates to rewarded. Both are assigned by now,
    // so the forwarders created before AdTimeTracker can be attached.
    adDisplayCountMap.setSource(this.observeState());
    totalAdCountMap.setSource(this.getStates());
    // Revenue comes from four streams: the banner load observable, interstitial revenue, rewarded
    // revenue and native revenue. They are combined through one forwarder into the analytics
    // controller.
    revenueMap.setSources(new Observable[]{this.getBanner().getLoadObservable(),
                                           this.getInterstitial().observeRevenue(),
                                           this.getRewarded().getRevenue(),
                                           this.getNativeAd().observeRevenue()});
  }

  /**
   * The marker is ignored; AdsManagerConstructor passes null to reach this overload, which just
   * runs the main constructor.
   */
  public AdsManager(Application application, DefaultConstructorMarker $constructor_marker) {
    this(application);
  }

  /**
   * These private getters give the anonymous config consumer and the wiring code access to the
   * component fields.
   */
  private BannerController getBanner() {
    return this.banner;
  }

  private ads.interstitial.BannerController getInterstitial() {
    return this.interstitial;
  }

  private NativeAdMetrics getRewarded() {
    return this.rewarded;
  }

  private ConfigurableAdManager getNativeAd() {
    return this.nativeAd;
  }

  private ads.manager.AdsManager getMediatorManager() {
    return this.mediatorManager;
  }

  private SdkSettings getAnalyticsController() {
    return this.analyticsController;
  }

  private ConfigListener getSafetyController() {
    return this.safetyController;
  }

  /**
   * A SingletonHolder typed by AdsController and Application, with AdsManagerConstructor as its
   * creator.
   */
  public static final class AdsManagerFactory extends SingletonHolder<AdsController, Application> {

    public AdsManagerFactory() {
      super(AdsManagerConstructor.INSTANCE);
    }

    @NotNull
    public AdsController createDefault() {
      return super.getInstance();
    }

    @NotNull
    public AdsController createWith(@NotNull Application arg) {
      // Passes the Application to the holder, so this is the path that can supply it for
      // construction.
      return super.getInstance(arg);
    }

    public AdsManagerFactory(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
