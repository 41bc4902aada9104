/*
 * Decides which completion popup, if any, a season event shows, and records the medal or finish
 * analytics that go with it. createPopup acts only while the store reports a pending complete
 * popup, then dispatches on season type. Map and universal seasons go through createEventPopup,
 * which records the medal of the level before the current one. Postcard seasons go through
 * createPostcardPopup, which sends the finish event once. Both paths can clear the pending flag,
 * so a later createPopup call returns null until the flag is set again.
 */
package seasons.popup.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.level.config.LevelConfig;
import app.level.config.SeasonBrief;
import app.level.generator.ThemeMedal;
import app.promo.abtest.LiveOpsSegments;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEventKt;
import app.config2.DebugSeasonDialog;
import app.config2.EventSettings;
import app.config2.EventSettingsImpl;
import app.config2.LegacyRewardDialog;
import app.config2.PackFileCache;
import app.config2.EntryPoint;
import app.event.progress.EventLevelSettings;
import seasons.event.tracking.LiveOpsAnalytics;
import seasons.event.tracking.PopupPlacement;
import seasons.event.tracking.SeasonEndReason;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the pop-up shown when a season event is complete.
 * Records the medal of the season and sends the analytics about the finished event.
 *
 * @property context the application environment.
 * @property eventId a season event identifier.
 * @property seasonType a season type.
 * @property simplified if it's true, the debug settings store is used and the medal is not recorded.
 */
public class SeasonController {

    @NotNull public final Context context;
    /**
     * simplified chooses DebugSeasonDialog as the store instead of EventSettingsImpl, and it also
     * stops medals from being recorded.
     */
    @NotNull public final EventSettings store;
    @NotNull public final EntryPoint seasonType;
    public final int eventId;
    public final boolean simplified;

    /**
     * Looked up once at construction and may be null, which suppresses the postcard dialog.
     */
    @Nullable public final SeasonalEvent event;


    public SeasonController(@NotNull Context context,
                            int eventId,
                            @NotNull EntryPoint seasonType,
                            boolean simplified) {
        this.context = context;
        this.eventId = eventId;
        this.seasonType = seasonType;
        this.simplified = simplified;
        this.store = simplified
                ? new DebugSeasonDialog(context, eventId)
                : new EventSettingsImpl(context, eventId);

        this.event = RemoteConfig.EventRepositoryProvider.get().getEventAt(eventId);
    }

    /**
     * Returns the medal of the level and records it unless the medal is only looked up.
     */
    @Nullable
    public final ThemeMedal addMedal(int levelNum, int eventId, @NotNull LevelConfig mapRules, boolean simplified) {
        // The medal is returned even when simplified skips recording it, so callers can still
        // choose a dialog type.
        ThemeMedal medal = mapRules.starFor(levelNum);
        if (medal != null && !simplified) {
            new RewardManager(context, eventId).awardMedal(levelNum, eventId, medal, new Date(), true);
        }
        return medal;
    }

    @Nullable
    public final DialogFragment createPopup(@NotNull PopupPlacement placement) {
        // Returns null unless a complete popup is pending; season types other than map, universal
        // and postcard also give null.
        if (!store.isCompletePopupShown()) {
            return null;
        }

        DialogFragment popup = null;

        switch (seasonType) {
            case MAP:
            case UNIVERSAL:
                popup = createEventPopup();
                break;
            case POSTCARD:
                popup = createPostcardPopup(seasonType, placement);
                break;
        }
        return popup;
    }

    public final DialogFragment createEventPopup() {
        LevelConfig config = LevelConfig.Factory.load(context, eventId, seasonType);
        if (config != null) {
            EventLevelSettings settings = new EventLevelSettings(context, eventId);

            // Uses the level before the current one, as in MapSeasonController; for example, a
            // current level of 7 looks up level 6.
            int levelNum = settings.getCurrentLevel() - 1;
            ThemeMedal medal = addMedal(levelNum, eventId, config, simplified);

            PackFileCache pack = PackFileCache.INSTANCE;
            if (pack.isPackAvailable(context, eventId, seasonType)) {
                // A level with a medal gets the medal-win dialog, and one without gets the plain
                // event-complete dialog.
                LegacyRewardDialog.DialogType type = medal != null
                        ? LegacyRewardDialog.DialogType.MEDAL_WIN
                        : LegacyRewardDialog.DialogType.EVENT_COMPLETE;
                return LegacyRewardDialog.createWithOptions(type, eventId, seasonType, simplified, levelNum);
            } else {
                // The medal may already be recorded, and clearing the flag keeps a later
                // createPopup from recording it again.
                store.setCompletePopupShown(false);
            }
        }
        return null;
    }

    public final DialogFragment createPostcardPopup(@NotNull EntryPoint seasonType, @NotNull PopupPlacement placement) {
        // The flag is reset before tracking, so the finish event is sent at most once per time the
        // flag is set.
        if (store.isFinishEventSent()) {
            store.setFinishEventSent(false);

            EventLevelSettings levelSettings = new EventLevelSettings(context, eventId);

            SeasonBrief brief = SeasonBrief.Companion.loadBrief(context, RemoteConfig.EventRepositoryProvider.get().getEventAt(levelSettings.getEventId()));
            // The season brief's name becomes the analytics customId; without a brief, the numeric
            // event id is sent instead.
            LiveOpsAnalytics liveopsLogger = new LiveOpsAnalytics(levelSettings.getEventId(), brief != null ? brief.getName() : null);
            liveopsLogger.trackEventFinish(
                    seasonType,
                    levelSettings.getCurrentLevel() > levelSettings.getLevelsCount() ? SeasonEndReason.WIN : SeasonEndReason.TIME,
                    levelSettings,
                    LiveOpsSegments.getSegmentIfActive(context, levelSettings.getEventId())
            );
        }
        // The pending flag is cleared even when no dialog is returned below.
        store.setCompletePopupShown(false);
        SeasonalEvent event = this.event;
        // No dialog is returned when the event is missing or muted.
        return event != null && !SeasonalEventKt.isMuted(event)
                ? PostcardCompleteDialog.factory.newInstance(eventId, placement)
                : null;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @NotNull
    public final EventSettings getStore() {
        return store;
    }

    public final int getEventId() {
        return eventId;
    }

    @NotNull
    public final EntryPoint getSeasonType() {
        return seasonType;
    }

}
