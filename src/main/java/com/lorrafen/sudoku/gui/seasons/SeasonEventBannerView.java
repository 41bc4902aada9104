/*
 * Shows a card for the seasonal event from the remote config repository, either as a coming-soon
 * card for the upcoming event or as a playable card for the active one. setupSeasonEventBanner
 * picks the event and calls showUpcomingEvent or showActiveEvent, both of which start from
 * setupBaseEvent. It then records the event in EventPrefs and may open completion, onboarding or
 * medal dialogs. Each show method starts an Rx timer on the main thread, held in the shared
 * CompositeDisposable, that either rebuilds the banner when the upcoming event starts or hides it
 * when the active event ends.
 */
package com.lorrafen.sudoku.gui.seasons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorrafen.sudoku.R;
import app.level.generator.GameDataStore;
import app.level.config.SeasonBannerFactory;
import app.level.config.SeasonBrief;
import app.level.config.SeasonConfig;
import app.level.config.SeasonInfoExtra2;
import app.analytics2.AnalyticsEvent;
import h.e.s.d0.prefs.AppPrefs;
import h.e.s.d0.prefs.FirstOpenStore;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEventKt;
import app.config.external.SeasonalEvents;
import app.promo.abtest.LiveOpsSegments;
import app.config2.EntryPoint;
import app.config2.EventPages;
import app.config2.EventPrefs;
import app.config2.EventSettingsImpl;
import app.config2.PostcardCompletedDialog;
import seasons.event.tracking.LiveOpsAnalytics;
import seasons.event.tracking.PopupPlacement;
import seasons.event.tracking.SeasonEndReason;
import app.event.progress.EventLevelSettings;
import seasons.onboarding.popup.OnboardingPopup;
import seasons.onboarding.popup.PopupPrefs;
import seasons.popup.ui.MapSeasonController;
import seasons.popup.ui.RewardManager;
import seasons.popup.ui.SeasonController;
import app.calendar.SeasonNavigationKt;

import com.lorrafen.sudoku.gui.widgets.CountdownView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner for the upcoming or the active seasonal event. As a lifecycle observer it detaches the
 * countdown and calls clear() on its disposables on pause. Resume only reattaches the countdown;
 * timers come back only through setupSeasonEventBanner.
 */
public final class SeasonEventBannerView extends FrameLayout implements LifecycleObserver {
    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Holds the timers started by the show methods. Clearing it on pause stops them before they
     * can rebuild or hide the banner.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Event repository read once when the view is built; setupSeasonEventBanner asks it for the
     * upcoming and active event on each call.
     */
    public final SeasonalEvents seasonEvents = RemoteConfig.eventRepositoryProvider.getSeasonalEvents();

    /**
     * Shows the coming-soon form of the banner. The base setup runs first, then the ribbon and
     * starts-in label are made visible again, because setupBaseEvent hides them. Tapping the card
     * opens the coming-soon popup.
     */
    public final void showUpcomingEvent(final SeasonalEvent seasonalEvent, final FragmentManager fragmentManager) {
        setupBaseEvent(seasonalEvent);
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.comingSoonRibbon);
        frameLayout.setVisibility(0);
        TextView textView = (TextView) findCachedViewById(R.id.startsInLabel);
        textView.setVisibility(0);
        ((CardView) findCachedViewById(R.id.card)).setOnClickListener(new EventInfoClickListener(seasonalEvent, fragmentManager));
        // Rebuild the banner shortly after the upcoming event has started
        Disposable disposable = Observable.timer(seasonalEvent.getStart() - System.currentTimeMillis() + 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            @Override
            public final void run() {
                // Re-running the full setup reads the repository again, so once the start has
                // passed the same event comes back as active and the banner switches to play mode.
                // For example, an event starting in 10 minutes gives a delay of 601000 ms.
                SeasonEventBannerView.this.setupSeasonEventBanner(fragmentManager);
            }
        }).subscribe();
        this.disposables.add(disposable);
    }

    /**
     * Shows the banner for a running event and hides it when the event ends. It chooses between a
     * play button and a completed label based on the event type and the reward state.
     */
    public final void showActiveEvent(final SeasonalEvent seasonalEvent, final FragmentManager fragmentManager, final EventSettingsImpl eventSettingsImpl, final EventPrefs eventPrefs) {
        setupBaseEvent(seasonalEvent);
        // Ticks every second until the event ends, then hides the banner
        Disposable disposable = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).takeWhile(new ActiveUntilPredicate<>(seasonalEvent)).doOnComplete(new Action() {
            @Override
            public final void run() {
                // The completion dialog is offered only when the event settings report this event
                // as started. Either way the banner then becomes GONE.
                if (eventSettingsImpl.isEventStarted()) {
                    SeasonEventBannerView.notifyEventComplete(SeasonEventBannerView.this, eventPrefs, fragmentManager);
                }
                SeasonEventBannerView.this.setVisibility(8);
            }
        }).subscribe();
        this.disposables.add(disposable);
        Context context = getContext();
        final RewardManager rewardManager = new RewardManager(context, seasonalEvent.getId());
        // MAP and UNIVERSAL events always keep the play button. Other types show it only while
        // their season is not complete.
        if (seasonalEvent.getType() == EntryPoint.MAP || seasonalEvent.getType() == EntryPoint.UNIVERSAL || !rewardManager.isSeasonComplete()) {
            TextView textView = (TextView) findCachedViewById(R.id.labelCompleted);
            textView.setVisibility(8);
            // Both the play label and the whole card open the event screen.
            FrameLayout frameLayout = (CardView) findCachedViewById(R.id.buttonPlay);
            frameLayout.setVisibility(0);
            ((TextView) findCachedViewById(R.id.seasonEventPlayLabel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Context context2 = SeasonEventBannerView.this.getContext();
                    SeasonNavigationKt.showSeasonalEvent(context2, seasonalEvent);
                }
            });
            ((CardView) findCachedViewById(R.id.card)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Context context2 = SeasonEventBannerView.this.getContext();
                    SeasonNavigationKt.showSeasonalEvent(context2, seasonalEvent);
                }
            });
        } else {
            if (rewardManager.isSeasonComplete()) {
                // Reached only for a completed season of another event type: the play button is
                // hidden, and the card still opens the event screen.
                FrameLayout frameLayout2 = (CardView) findCachedViewById(R.id.buttonPlay);
                frameLayout2.setVisibility(8);
                TextView textView2 = (TextView) findCachedViewById(R.id.labelCompleted);
                textView2.setVisibility(0);
                ((CardView) findCachedViewById(R.id.card)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Context context2 = SeasonEventBannerView.this.getContext();
                        SeasonNavigationKt.showSeasonalEvent(context2, seasonalEvent);
                    }
                });
                Context context2 = getContext();
                EventSettingsImpl eventSettingsImpl2 = new EventSettingsImpl(context2, seasonalEvent.getId());
                // When the congratulation flag is set, the postcard dialog is shown and the flag
                // is cleared, so the dialog appears once. The finish is then tracked as a WIN,
                // together with the level settings and any active segment.
                if (eventSettingsImpl2.isCongratulationPopupShown()) {
                    PostcardCompletedDialog.Companion.show(seasonalEvent.getId(), fragmentManager);
                    eventSettingsImpl2.setCongratulationPopupShown(false);
                    int id = seasonalEvent.getId();
                    SeasonBrief.Companion companion = SeasonBrief.Companion;
                    Context context3 = getContext();
                    SeasonBrief brief = companion.loadBrief(context3, seasonalEvent);
                    // The brief may be missing, in which case the tracker gets a null name.
                    LiveOpsAnalytics liveOpsAnalytics = new LiveOpsAnalytics(id, brief != null ? brief.getName() : null);
                    EntryPoint type = seasonalEvent.getType();
                    SeasonEndReason seasonEndReason = SeasonEndReason.WIN;
                    Context context4 = getContext();
                    EventLevelSettings eventLevelSettings = new EventLevelSettings(context4, seasonalEvent.getId());
                    Context context5 = getContext();
                    liveOpsAnalytics.trackEventFinish(type, seasonEndReason, eventLevelSettings, LiveOpsSegments.getSegmentIfActive(context5, seasonalEvent.getId()));
                    eventSettingsImpl2.setFinishEventSent(false);
                }
            }
        }
    }

    /**
     * Opens the completion popup for the event stored as started in EventPrefs. An id of zero or
     * below means none is stored, and nothing happens; a null popup from the controller is
     * skipped.
     */
    public final void showEventCompleteDialog(EventPrefs eventPrefs, FragmentManager fragmentManager) {
        if (eventPrefs.getStartedEventId() > 0) {
            Context context = getContext();
            DialogFragment popup = new SeasonController(context, eventPrefs.getStartedEventId(), eventPrefs.getStartedEventType(), false).createPopup(PopupPlacement.BANNER_ACTIVE);
            if (popup != null) {
                popup.show(fragmentManager, "event_complete");
            }
        }
    }

    /**
     * Shows the map medal popup for the event when the controller produces one.
     */
    public final void showMedalWinDialog(final SeasonalEvent seasonalEvent, FragmentManager fragmentManager) {
        Context context = getContext();
        DialogFragment createMedalPopup = new MapSeasonController(context, seasonalEvent).createMedalPopup();
        if (createMedalPopup != null) {
            createMedalPopup.show(fragmentManager, "medal_win");
        }
    }

    /**
     * Resets the shared views to the active-event layout and applies the event's title, image and
     * countdown. showUpcomingEvent must call this first, because it then undoes the hiding of the
     * ribbon and label.
     */
    private final void setupBaseEvent(SeasonalEvent seasonalEvent) {
        Context context = getContext();
        EventPages eventPages = new EventPages(context, seasonalEvent);
        setVisibility(0);
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.comingSoonRibbon);
        // The ribbon becomes INVISIBLE and keeps its space in the layout, while the starts-in
        // label becomes GONE.
        frameLayout.setVisibility(4);
        TextView textView = (TextView) findCachedViewById(R.id.startsInLabel);
        textView.setVisibility(8);
        TextView textView2 = (TextView) findCachedViewById(R.id.seasonEventTextLabel);
        // The title and the countdown are drawn in white, since -1 is 0xFFFFFFFF.
        textView2.setText(eventPages.getTitle());
        ((ImageView) findCachedViewById(R.id.seasonEventImage)).setImageDrawable(eventPages.getBackground());
        ((CountdownView) findCachedViewById(R.id.countdownView)).setSeasonalEvent(seasonalEvent);
        ((TextView) findCachedViewById(R.id.seasonEventTextLabel)).setTextColor(-1);
        ((CountdownView) findCachedViewById(R.id.countdownView)).setTextColor(-1);
        SeasonConfig pageSet = eventPages.getPageSet();
        // The card background and badge tint come from the page set's map config. Without a page
        // set, these views keep whatever they showed before.
        if (pageSet != null) {
            Context context2 = getContext();
            SeasonInfoExtra2 extra = new SeasonBannerFactory(context2).createBannerInfo(pageSet.getMapConfig());
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.cardContent);
            constraintLayout.setBackground(extra.getBannerBg());
            ((ImageView) findCachedViewById(R.id.badgeIcon1)).setColorFilter(extra.getTopBadgeBg());
            ((ImageView) findCachedViewById(R.id.badgeIcon2)).setColorFilter(extra.getTopBadgeBg());
            ((ImageView) findCachedViewById(R.id.badgeIcon3)).setColorFilter(extra.getTopBadgeBg());
        }
    }

    public SeasonEventBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this
     * FrameLayout, which the findViewById calls in findCachedViewById depend on.
     */
    public SeasonEventBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_season_event_banner, this, true);
    }

    /**
     * On pause the countdown stops and all pending timers are disposed. clear() is used rather
     * than dispose(), so the CompositeDisposable still accepts timers added later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void detach() {
        ((CountdownView) findCachedViewById(R.id.countdownView)).detach();
        this.disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void attach() {
        ((CountdownView) findCachedViewById(R.id.countdownView)).attach();
    }

    /**
     * UNIVERSAL events always count as available. Others count only if they start no earlier than
     * the first main-screen open; for example, a start at 1000 with a first open at 2000 is
     * rejected. AppPrefs is passed here, so it must be a FirstOpenStore.
     */
    public final boolean isEventAvailable(FirstOpenStore firstOpenStore, SeasonalEvent seasonalEvent) {
        return seasonalEvent.getType() == EntryPoint.UNIVERSAL || seasonalEvent.getStart() >= firstOpenStore.getFirstMainScreenOpenTime();
    }

    /**
     * Static bridge used by the end-of-event action in showActiveEvent.
     */
    public static final void notifyEventComplete(SeasonEventBannerView seasonEventBannerView, EventPrefs eventPrefs, FragmentManager fragmentManager) {
        seasonEventBannerView.showEventCompleteDialog(eventPrefs, fragmentManager);
    }

    /**
     * Sends an event_status analytics event carrying the name and the minutes left, computed when
     * the builder runs.
     */
    public final void reportEventStatus(String eventName, long endTime) {
        AnalyticsEvent.event_status.send(new EventStatusBuilderAction(eventName, endTime));
    }

    /**
     * Shows the upcoming event only if it exists, is eligible and no event is active. Otherwise it
     * shows the active event if that is eligible, and otherwise it hides the banner. Each branch
     * also handles a previously started event before it is overwritten in EventPrefs.
     */
    public final void setupSeasonEventBanner(@NotNull final FragmentManager fragmentManager) {
        final SeasonalEvent upcomingEvent = this.seasonEvents.getUpcomingEvent();
        final SeasonalEvent activeEvent = this.seasonEvents.getActiveEvent();
        Context context = getContext();
        final GameDataStore gameDataStore = new GameDataStore(context);
        Context context2 = getContext();
        final EventPrefs eventPrefs = new EventPrefs(context2);
        Context context3 = getContext();
        final AppPrefs appPrefs = new AppPrefs(context3);
        // The upcoming event is shown only while no event is running
        if (upcomingEvent == null || !SeasonalEventKt.isEligibleForShowing(upcomingEvent, gameDataStore) || activeEvent != null) {
            // Neither event can be shown, so the banner becomes GONE. An earlier event that was
            // started still gets its completion dialog.
            if (activeEvent == null || !SeasonalEventKt.isEligibleForShowing(activeEvent, gameDataStore)) {
                setVisibility(8);
                Context context4 = getContext();
                if (new EventSettingsImpl(context4, eventPrefs.getStartedEventId()).isEventStarted()) {
                    showEventCompleteDialog(eventPrefs, fragmentManager);
                    return;
                }
                return;
            }
            Context context5 = getContext();
            showActiveEvent(activeEvent, fragmentManager, new EventSettingsImpl(context5, activeEvent.getId()), eventPrefs);
            Context context6 = getContext();
            PopupPrefs popupPrefs = new PopupPrefs(context6);
            // The onboarding popup needs a nonzero onboarding type, a show flag from PopupPrefs
            // and an event that started after the first main-screen open. The status analytics
            // event is sent just before the popup opens.
            if (activeEvent.getOnBoardingType() != 0 && popupPrefs.shouldShow(activeEvent.getId()) && isEventAvailable(appPrefs, activeEvent)) {
                SeasonBrief.Companion companion = SeasonBrief.Companion;
                Context context7 = getContext();
                SeasonBrief brief = companion.loadBrief(context7, activeEvent);
                reportEventStatus(brief != null ? brief.getName() : null, activeEvent.getEnd());
                OnboardingPopup.factory.newInstance(activeEvent).show(fragmentManager, "whats_new_popup");
            }
            // If a different event had been started, its completion dialog is shown before
            // saveEvent replaces the stored id, because the check reads that id.
            if (activeEvent.getId() != eventPrefs.getStartedEventId()) {
                Context context8 = getContext();
                if (new EventSettingsImpl(context8, eventPrefs.getStartedEventId()).isEventStarted()) {
                    showEventCompleteDialog(eventPrefs, fragmentManager);
                }
            }
            eventPrefs.saveEvent(activeEvent);
            Context context9 = getContext();
            EventLevelSettings eventLevelSettings = new EventLevelSettings(context9, activeEvent.getId());
            // A current level past the level count means every level is done; for example, level
            // 11 of 10 opens the medal dialog.
            if (eventLevelSettings.getCurrentLevel() > eventLevelSettings.getLevelsCount()) {
                showMedalWinDialog(activeEvent, fragmentManager);
                return;
            }
            return;
        }
        showUpcomingEvent(upcomingEvent, fragmentManager);
        // Same switch handling as for the active event, after which the upcoming event becomes the
        // stored one.
        if (upcomingEvent.getId() != eventPrefs.getStartedEventId()) {
            Context context10 = getContext();
            if (new EventSettingsImpl(context10, eventPrefs.getStartedEventId()).isEventStarted()) {
                showEventCompleteDialog(eventPrefs, fragmentManager);
            }
        }
        eventPrefs.saveEvent(upcomingEvent);
    }

    /**
     * Returns the view from the cache, or looks it up and stores it. A null result is stored too,
     * but the next call reads null and searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
