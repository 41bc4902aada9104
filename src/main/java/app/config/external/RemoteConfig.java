/*
 * Process-wide holder of the current external configuration, reached through the static holder.
 * The constructor starts from ExternalConfig's default and then subscribes to ConfigManager
 * updates: each DTO is mapped by ConfigMapper, stored by setConfig and republished to
 * getConfigUpdates subscribers, and errors are only logged. The getters read whichever config is
 * current at call time. getEvents decides which seasonal events a user sees: a one-week welcome
 * event first, and configured events only after the new-user period. The active, upcoming and
 * by-id lookups each search that list.
 */
package app.config.external;

import android.app.Application;
import android.content.Context;

import app.util.CalendarKt;
import app.events.dto.ExternalConfigDto;
import app.event.season.ConfigMapper;
import h.e.s.d0.prefs.AppPrefs;
import app.config2.EntryPoint;
import app.config2.PackFileCache;
import app.games.stats.SeasonMedalRepository;
import app.storage.AppRepository;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.TimeUtils;
import app.config.ConfigManager;
import app.util.SingletonHolder;

import com.lorrafen.sudoku.sdk.config.ExternalConfigDeserializer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteConfig implements HintsConfigProvider, DcRulesConfigProvider, SeasonalEvents,
    ExternalConfigSource {

    /**
     * Single holder for the shared instance; getInstance and the aliases below all read it.
     */
    public static final ExternalConfigManagerHolder holder = new ExternalConfigManagerHolder();
    /**
     * The same holder under the other names callers use for it.
     */
    public static final ExternalConfigManagerHolder Companion = holder;
    public static final ExternalConfigManagerHolder EventRepositoryProvider = holder;
    public static final ExternalConfigManagerHolder eventRepositoryProvider = holder;

    public final Context context;
    public final ConfigManager configLoader;
    public final AppPrefs gameStats;
    public final ConfigMapper defaultConfig;
    public final SeasonMedalRepository timedValues;

    /**
     * Replaced whole by setConfig; every getter reads it afresh, so results follow the latest
     * update.
     */
    public ExternalConfig currentConfig;
    /**
     * A PublishSubject replays nothing, so a subscriber gets only configs set after it subscribes,
     * and the starting default is never emitted.
     */
    public final io.reactivex.subjects.PublishSubject<ExternalConfig> configSubject;

    public RemoteConfig(Context context) {
        this.context = context;
        this.configLoader = ConfigManager.getInstance();
        this.gameStats = new AppPrefs(context);
        this.defaultConfig = new ConfigMapper(null, null, null,
            null, null, 31, null);
        // Repository used by getEvents to check whether the welcome event's gold medal was earned
        // and when.
        this.timedValues = AppRepository.factory.get().getProgressStore();
        // Set before the subscription starts, so the getters have a config before any remote
        // update.
        this.currentConfig = ExternalConfig.Companion.getDefault();
        io.reactivex.subjects.PublishSubject<ExternalConfig> subject = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.configSubject = subject;

        // The returned Disposable is not kept, so nothing here ends this subscription.
        this.configLoader.observeConfig(ExternalConfig.class, new ExternalConfigDeserializer())
            .map(new io.reactivex.functions.Function<ExternalConfigDto, ExternalConfig>() {
                @Override
                @NotNull
                public final ExternalConfig apply(@NotNull ExternalConfigDto it) {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                    return RemoteConfig.this.defaultConfig.createConfig(it);
                }
            })
            .doOnNext(new io.reactivex.functions.Consumer<ExternalConfig>() {
                @Override
                public final void accept(ExternalConfig it) {
                    // Stores the mapped config and emits it, in that order (see setConfig).
                    RemoteConfig.this.setConfig(it);
                }
            })
            .doOnError(RemoteConfig.ErrorLogConsumer.INSTANCE)
            .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    @NotNull
    public DcRulesConfig getDcRulesConfig() { return this.currentConfig.getDcRulesConfig(); }

    @Override
    @NotNull
    public List<SeasonalEvent> getEvents() {
        // A new list is built on every call, so callers may sort or change it without touching the
        // config's array.
        List<SeasonalEvent> availableEvents = new ArrayList<>();
        SeasonalEvent[] configEvents = this.currentConfig.getSeasonalEvents();
        // A negative value counts as no recorded open time: isNewUserPeriodOver and
        // isEventAvailable then both return true.
        long firstMainScreenOpenTime = this.gameStats.getFirstMainScreenOpenTime();
        // True once the first-three-games date has been recorded as a positive time.
        boolean welcomeEventAvailable = gameStats.getFirst3GamesCompleteDate() > 0L;
        String gameType = ContextUtilsKt.getDefaultGameType(this.context);
        // the welcome event applies only when the first installed version is at or above the threshold
        boolean welcomeEventFirstVersion = !(kotlin.jvm.internal.Intrinsics.areEqual(gameType, "killer") ? gameStats.getFirstOpenVersionCode() < 10000 : gameStats.getFirstOpenVersionCode() < 32001);
        // 1000000 is the welcome event's id
        Boolean isWelcomeEventCompleted = (Boolean) this.timedValues.hasGoldMedal(1000000).blockingGet();
        // This lookup and the medal check above block the calling thread, and they run on every
        // getEvents call, including those made by getActiveEvent, getUpcomingEvent and getEventAt.
        Long welcomeEventCompleteDate = (Long) this.timedValues.getGoldMedalTime(1000000).blockingGet();
        // Users whose first version meets the threshold get no events at all, not even configured
        // ones, until three games are done.
        if (welcomeEventFirstVersion) {
            if (!welcomeEventAvailable) {
                timber.log.Timber.v("First 3 Games not complete. No seasonal events available");
                return new ArrayList<>();
            }

            Calendar welcomeEventStartCalendar = Calendar.getInstance();
            // The window starts from the completion time after CalendarKt.rollToDayStart has been
            // applied to it.
            welcomeEventStartCalendar.setTimeInMillis(this.gameStats.getFirst3GamesCompleteDate());
            CalendarKt.rollToDayStart(welcomeEventStartCalendar);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(welcomeEventStartCalendar, "Calendar.getInstance().a\u2026t()\n                    }");
            long welcomeEventStartDate = welcomeEventStartCalendar.getTimeInMillis();
            // the welcome event lasts one week from the day the first 3 games were completed
            long welcomeEventEndDate = welcomeEventStartDate + 604800000L - 1L;
            // Once the welcome event is completed or its week has passed, control falls through to
            // the configured events instead of returning an empty list.
            if (!isWelcomeEventCompleted && System.currentTimeMillis() < welcomeEventEndDate) {
                // While the welcome event runs it is returned alone, so configured events stay
                // hidden during that week.
                availableEvents.add(new SeasonalEventImpl(1000000, EntryPoint.UNIVERSAL, welcomeEventStartDate, welcomeEventEndDate, 0L, 0L, 0, 64, null));
                return availableEvents;
            }
        }

        // Configured events are considered only after the new-user period.
        if (isNewUserPeriodOver(firstMainScreenOpenTime)) {
            for (SeasonalEvent event: configEvents) {
                // Events whose pack is not available for their id and type are skipped.
                boolean hasPackAvailable = PackFileCache.INSTANCE.isPackAvailable(this.context, event.getId(), event.getType());
                if (hasPackAvailable) {
                    // Throws if the repository returned null for the completion time, so a missing
                    // date fails here instead of in the unboxing below.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(welcomeEventCompleteDate, "welcomeEventCompleteDate");
                    if (isEventAvailable(event, firstMainScreenOpenTime, welcomeEventCompleteDate.longValue())) {
                        availableEvents.add(event);
                    }
                }
            }
        }

        return availableEvents;
    }

    @Override
    @NotNull
    public HintsConfig getHintsConfig() { return this.currentConfig.getHintsConfig(); }

    @Override
    @NotNull
    public io.reactivex.Observable<ExternalConfig> getConfigUpdates() { return this.configSubject; }

    @Override
    @Nullable
    public SeasonalEvent getActiveEvent() {
        // Returns the first active event in getEvents order, which is the config array order or
        // the welcome event alone.
        List<SeasonalEvent> events = this.getEvents();

        for (SeasonalEvent it: events) {
            if (SeasonalEventKt.isActive(it)) {
                return it;
            }
        }

        return null;
    }

    @Override
    @Nullable
    public SeasonalEvent getUpcomingEvent() {
        List<SeasonalEvent> events = getEvents();
        // Sorted by start time ascending, so the earliest event that is coming soon wins.
        kotlin.collections.CollectionsKt.sortWith(events, StartDateComparator.INSTANCE);

        for (SeasonalEvent it: events) {
            if (SeasonalEventKt.isComingSoon(it)) {
                return it;
            }
        }

        return null;
    }

    @Override
    @Nullable
    public SeasonalEvent getEventAt(int id) {
        // Ids of zero or below return null without building the event list.
        if (id <= 0) {
            return null;
        } else {
            List<SeasonalEvent> events = this.getEvents();

            for(SeasonalEvent it: events) {
                if (id == it.getId()) {
                    return it;
                }
            }

            return null;
        }
    }

    @NotNull
    public GameConfig2 getGameConfig() { return this.currentConfig.getGameConfig(); }

    @NotNull
    public GameConfig3 getMarketingEventsConfig() { return this.currentConfig.getMarketingEventsConfig(); }

    public int getNumbersPosition() { return this.currentConfig.getNumbersPosition(); }

    public boolean isPremium() { return this.currentConfig.isPremium(); }

    /**
     * An event is rejected when both daysBetween(liveOpsTime, start) < 0 and
     * daysBetween(liveOpsTime, end) <= liveOpsDaysBeforeEnd, or when both
     * daysBetween(completeTime, start) < 1 and daysBetween(completeTime, end) < 7; it is available
     * only when neither pair holds.
     */
    public final boolean isEventAvailable(SeasonalEvent event, long openTime, long completeTime) {
        if (openTime < 0L) {
            return true;
        }
        // The cast to long comes before the multiplication, so the product cannot overflow int: 25
        // days give 2,160,000,000 ms, above Integer.MAX_VALUE. Example: 2 days add 172,800,000 ms
        // to openTime.
        long liveOpsTime = openTime + (long)this.currentConfig.getLiveOpsDaysAfterInstall() * 24L * 60L * 60L * 1000L;

        boolean isStartAfterLiveOpsCanStart = TimeUtils.daysBetween(liveOpsTime, event.getStart()) < 0L && TimeUtils.daysBetween(liveOpsTime, event.getEnd()) <= (long)this.currentConfig.getLiveOpsDaysBeforeEnd();
        boolean isEventFromCompleteTime = TimeUtils.daysBetween(completeTime, event.getStart()) < 1L && TimeUtils.daysBetween(completeTime, event.getEnd()) < 7L;
        return !isStartAfterLiveOpsCanStart && !isEventFromCompleteTime;
    }

    public final boolean isNewUserPeriodOver(long openTime) {
        // Example: with liveOpsDaysAfterInstall 3, a daysBetween result of 2 gives false and 3
        // gives true.
        return openTime < 0L || TimeUtils.daysBetween(openTime, System.currentTimeMillis()) >= (long)this.currentConfig.getLiveOpsDaysAfterInstall();
    }

    public final void setConfig(ExternalConfig config) {
        // Assigned before onNext, so subscribers that call the getters during notification already
        // see the new config.
        this.currentConfig = config;
        this.configSubject.onNext(config);
    }

    @NotNull
    public static RemoteConfig getInstance() {
        // Delegates to holder.get(), which calls SingletonHolder.getInstance() without an
        // argument; getWithApplication is the path that passes an Application.
        return holder.get();
    }

    /**
     * Shared error handler that logs the throwable at error level and swallows it.
     */
    public static final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
        public static final RemoteConfig.ErrorLogConsumer INSTANCE = new RemoteConfig.ErrorLogConsumer();

        @Override
        public final void accept(Throwable it) {
            timber.log.Timber.e(it, "Error on config update");
        }
    }

    public static final class StartDateComparator<T> implements Comparator<SeasonalEvent> {
        public static final RemoteConfig.StartDateComparator INSTANCE = new RemoteConfig.StartDateComparator();

        @Override
        public final int compare(SeasonalEvent event1, SeasonalEvent event2) {
            long start1 = event1.getStart();
            long start2 = event2.getStart();
            // Returns -1, 0 or 1 by comparing instead of subtracting, because the difference of
            // two long times does not fit an int.
            return start1 < start2 ? -1 : (start1 == start2 ? 0 : 1);
        }
    }

    public static final class ExternalConfigManagerHolder extends SingletonHolder<RemoteConfig, Application> {
        public ExternalConfigManagerHolder() {
            // ManagerConstructorRef is the factory the holder receives; its invoke builds a
            // RemoteConfig from a Context, and an Application is a Context.
            super(ManagerConstructorRef.INSTANCE);
        }

        @NotNull
        public RemoteConfig get() { return super.getInstance(); }

        /**
         * Returns the same singleton, typed as SeasonalEvents.
         */
        @NotNull
        public SeasonalEvents getSeasonalEvents() { return get(); }

        @NotNull
        public RemoteConfig getWithApplication(@NotNull Application arg) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(arg, "arg");
            return super.getInstance(arg);
        }

        public static final class ManagerConstructorRef implements kotlin.jvm.functions.Function1<Context, RemoteConfig> {
            public static final ManagerConstructorRef INSTANCE = new ManagerConstructorRef();

            @Override
            @NotNull
            public final RemoteConfig invoke(@NotNull Context p1) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
                return new RemoteConfig(p1);
            }

            public ManagerConstructorRef() { }

            /**
             * getName, getOwner and getSignature describe the referenced constructor: the name
             * "<init>", the RemoteConfig class, and a JVM signature that takes a Context and
             * returns void.
             */
            public final String getName() { return "<init>"; }

            public final kotlin.reflect.KDeclarationContainer getOwner() { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteConfig.class); }

            public final String getSignature() { return "<init>(Landroid/content/Context;)V"; }
        }
    }

}
