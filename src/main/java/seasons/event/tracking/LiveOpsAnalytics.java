/*
 * Builds and sends live-ops analytics events through the shared EventTracker instance. Each track
 * method creates a builder with a fixed event name, fills an "id" and its own parameters, and
 * sends the result. Onboarding, event start/finish and popup events take the id from customId when
 * it is set, otherwise from fallbackId. Level start/finish events instead take the id from the
 * game itself and send nothing for games without a positive seasonId. An optional segment is added
 * only when one is present, and no state changes after construction.
 */
package seasons.event.tracking;

import analytics.event.Event;
import app.analytics.EventTracker;

import app.level.config.GameMulti;
import app.level.generator.LogFormatKt;
import app.config2.EntryPoint;
import app.event.progress.EventLevelSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Processes the events for sending analytics-events.
 *
 * @property fallbackId the identifier of the season event. It is sent as "id" if the custom Id is null.
 * @property customId custom Id. If it is set, it is sent as "id" instead of the fallbackId.
 */
public final class LiveOpsAnalytics {

    /**
     * May be null; when set it replaces fallbackId as "id" in every event except the two level
     * events.
     */
    public final String customId;
    public final int fallbackId;

    public LiveOpsAnalytics(int id, @Nullable String customId) {
        fallbackId = id;
        this.customId = customId;
    }

    /**
     * The step is sent next to a fixed total of 10 and is not checked against it, so a step of 12
     * is sent as is.
     */
    public final void trackOnboarding(int step) {
        Event.EventBuilder builder = new Event.EventBuilder("liveops_onboarding", null, 2, null);
        builder.put("id", customId != null ? customId : fallbackId);
        builder.putInt("step", step);
        builder.putInt("total_steps", 10);
        builder.toEvent().send(EventTracker.getInstance());
    }

    public final void trackLevelStart(@NotNull GameMulti game) {
        // No event is built for a seasonId of 0 or below; for example, a game with seasonId 0
        // produces no level-start event.
        if (game.seasonId <= 0) return;

        Event.EventBuilder builder = new Event.EventBuilder("liveops_level_start", null, 2, null);
        Object eventName = game.getEventName();
        // Unlike the other events, the id here comes from the game's event name, with its numeric
        // seasonId used only when that name is null; customId and fallbackId play no part.
        builder.put("id", eventName != null ? eventName : game.seasonId);
        builder.put("difficulty_level", LogFormatKt.toLogComplexity(game));
        builder.putInt("level_num", game.spareCounter);
        builder.putInt("level_id", game.getLevelId());
        // The bonus score is truncated to an int for "segment", and the parameter is left out
        // entirely when it is null.
        Number segment = game.getBonusScore();
        if (segment != null) {
            builder.putInt("segment", segment.intValue());
        }
        builder.toEvent().send(EventTracker.getInstance());
    }

    public final void trackLevelFinish(@NotNull GameMulti game) {
        if (game.seasonId <= 0) return;

        Event.EventBuilder builder = new Event.EventBuilder("liveops_level_finish", null, 2, null);
        Object eventName = game.getEventName();
        builder.put("id", eventName != null ? eventName : game.seasonId);
        builder.put("difficulty_level", LogFormatKt.toLogComplexity(game));
        builder.putInt("level_num", game.spareCounter);
        builder.putInt("level_id", game.getLevelId());
        // Integer division drops the remainder, so an elapsed time of 2500 is sent as 2.
        builder.putLongByName("time_1s", game.getElapsedTime() / 1000L);
        Number segment = game.getBonusScore();
        if (segment != null) {
            builder.putInt("segment", segment.intValue());
        }
        builder.toEvent().send(EventTracker.getInstance());
    }

    /**
     * difficultyGroup is sent as "difficulty_liveops_event", and the type is the analytics tag of
     * the given EntryPoint.
     */
    public final void trackEventStart(@NotNull EntryPoint seasonType, int difficultyGroup, @Nullable Integer segment) {
        Event.EventBuilder builder = new Event.EventBuilder("liveops_start", null, 2, null);
        builder.put("id", customId != null ? customId : fallbackId);
        builder.put("type", seasonType.getAnalyticsTag());
        builder.putInt("difficulty_liveops_event", difficultyGroup);
        if (segment != null) {
            builder.putInt("segment", segment.intValue());
        }
        builder.toEvent().send(EventTracker.getInstance());
    }

    public final void trackEventFinish(
            @NotNull EntryPoint type,
            @NotNull SeasonEndReason reason,
            @NotNull EventLevelSettings levelSettings,
            @Nullable Integer segment
    ) {
        Event.EventBuilder builder = new Event.EventBuilder("liveops_finish", null, 2, null);
        builder.put("id", customId != null ? customId : fallbackId);
        builder.put("type", type.getAnalyticsTag());
        // Difficulty group and stage are read from levelSettings at the moment of the call, so
        // they reflect whatever state it holds then.
        builder.putInt("difficulty_liveops_event", levelSettings.getUserGroup());
        builder.put("reason", reason.getTag());
        builder.putInt("stage", levelSettings.getPostcardActivePage());
        if (segment != null) {
            builder.putInt("segment", segment.intValue());
        }
        builder.toEvent().send(EventTracker.getInstance());
    }

    /**
     * The type is the popup type's tag and the placement is the tag of the given PopupPlacement.
     */
    public final void trackPopupOpen(@NotNull PopupType popupType, @NotNull PopupPlacement placement) {
        Event.EventBuilder builder = new Event.EventBuilder("liveops_popup_open", null, 2, null);
        builder.put("id", customId != null ? customId : fallbackId);
        builder.put("type", popupType.getTag());
        builder.put("placement", placement.getTag());
        builder.toEvent().send(EventTracker.getInstance());
    }

    /**
     * Sends the same type tag as the matching open event, plus the tag of the action that closed
     * the popup.
     */
    public final void trackPopupClose(@NotNull PopupType popupType, @NotNull PopupAction action) {
        Event.EventBuilder builder = new Event.EventBuilder("liveops_popup_close", null, 2, null);
        builder.put("id", customId != null ? customId : fallbackId);
        builder.put("type", popupType.getTag());
        builder.put("action", action.getTag());
        builder.toEvent().send(EventTracker.getInstance());
    }

}
