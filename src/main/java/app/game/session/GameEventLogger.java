/*
 * Turns a GameMulti session into analytics events. Each public sender picks the event names for
 * one moment of play (attempt, start, finish, termination, result screen) and fills an
 * Event.EventBuilder from the game's getters, through a Function1 passed to AnalyticsEvent.send.
 * Start and finish go through the shared INSTANCE, whose logStartEvent and logFinishEvent add or
 * drop parameters depending on which event they are filling. One game therefore yields a generic
 * event, an event-level one when seasonId is positive, and a per-difficulty one unless hasDcDate()
 * is true. Finish also bumps SessionStats counters, sends achievement names and reports first-key
 * usage.
 */
package app.game.session;

import analytics.event.Event;
import app.analytics2.AchievementEvent;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.analytics2.FirstInputStats;
import app.analytics2.SessionStats;
import app.level.config.GameMulti;
import app.level.config.TargetUtilsKt;
import app.level.generator.LogFormatKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static app.analytics2.AnalyticsParam.*;

public final class GameEventLogger {

    /**
     * Sends in a fixed order: the generic finish, the session counters and the generic
     * achievement, then the event-level finish for seasonId > 0, then the difficulty pair.
     * Example: a HARD game with seasonId 0 and no DC date sends g_finish_anyGame and g_finish_hard
     * with finished_any and finished_hard, and bumps the hard-game counter before its finish
     * event.
     */
    static public void sendFinishEvents(@NotNull GameMulti game) {
        GameEventLogger logger = INSTANCE;
        logger.logFinishEvent(game, AnalyticsEvent.g_finish_anyGame);
        SessionStats.trackFinishGameEachNDays();
        SessionStats.trackNGamesFinished();
        AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_any.name());
        if (game.seasonId > 0) {
            logger.logFinishEvent(game, AnalyticsEvent.event_level_finish);
        }
        if (!game.hasDcDate()) {
            // A difficulty with no case here adds no difficulty-specific event or achievement.
            switch (game.getDifficulty()) {
                case FAST:
                    logger.logFinishEvent(game, AnalyticsEvent.g_finish_fast);
                    AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_fast.name());
                    break;
                case EASY:
                    logger.logFinishEvent(game, AnalyticsEvent.g_finish_easy);
                    AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_easy.name());
                    break;
                case MEDIUM:
                    logger.logFinishEvent(game, AnalyticsEvent.g_finish_medium);
                    AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_medium.name());
                    break;
                case HARD:
                    SessionStats.trackNHardGamesFinished();
                    logger.logFinishEvent(game, AnalyticsEvent.g_finish_hard);
                    AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_hard.name());
                    break;
                case EXPERT:
                    logger.logFinishEvent(game, AnalyticsEvent.g_finish_expert);
                    AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_expert.name());
                    break;
                case GIANT:
                    logger.logFinishEvent(game, AnalyticsEvent.g_finish_giant);
                    AnalyticsEvent.Companion.sendNamed(AchievementEvent.finished_giant.name());
            }
        }
        // Runs for every finished game, whichever branches above were taken.
        FirstInputStats.reportFirstKeyUsage(game.getRowCount(), game.getFlagCount());
    }

    /**
     * Базовые параметры
     * <p>
     * difficulty - сложность
     * levelId - id текущего уровня
     * user - id пользователя
     */
    static public void sendAttemptEvent(@NotNull GameMulti game, int userId) {
        // Games where hasDcDate() is true go to g_attempt_dc and also carry the user id; all
        // others go to g_attempt_st with only difficulty and level id.
        if (game.hasDcDate()) {
            AnalyticsEvent.g_attempt_dc.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
                @Override
                public Event.EventBuilder invoke(Event.EventBuilder builder) {
                    return builder.putValue(difficulty, LogFormatKt.toLogComplexity(game))
                            .putValue(levelId, String.valueOf(game.getLevelId()))
                            .putValue(user, String.valueOf(userId));
                }
            });
        } else {
            AnalyticsEvent.g_attempt_st.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
                @Override
                public Event.EventBuilder invoke(Event.EventBuilder builder) {
                    return builder.putValue(difficulty, LogFormatKt.toLogComplexity(game))
                            .putValue(levelId, String.valueOf(game.getLevelId()));
                }
            });
        }
    }

    static public void sendTerminatedEvent(@NotNull GameMulti game) {
        // Sent when a playing or paused game is interrupted; mode is always the literal "classic",
        // and time is whole seconds by integer division, so 125400 ms elapsed becomes "125".
        AnalyticsEvent.g_terminated.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
            @Override
            public Event.EventBuilder invoke(Event.EventBuilder builder) {
                return builder.putValue(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game))
                        .putValue(AnalyticsParam.mode, "classic")
                        .putValue(type, game.getGameTypeName())
                        .putValue(levelId, String.valueOf(game.getLevelId()))
                        .putValue(time_1s, String.valueOf(game.getElapsedTime() / 1000))
                        .putValue(undos, String.valueOf(game.getFillCount()))
                        .putValue(hints, String.valueOf(game.getRowMistakes()))
                        .putValue(count_mistakes, String.valueOf(game.getMistakesCountAll()));
            }
        });
    }

    /**
     * Mirrors sendFinishEvents without counters or achievements, so a season game where
     * hasDcDate() is true sends exactly two start events.
     */
    static public void sendStartEvents(@NotNull GameMulti game) {
        GameEventLogger logger = INSTANCE;
        logger.logStartEvent(game, AnalyticsEvent.g_start_anyGame);
        if (game.seasonId > 0) {
            logger.logStartEvent(game, AnalyticsEvent.event_level_start);
        }
        if (!game.hasDcDate()) {
            switch (game.getDifficulty()) {
                case FAST:
                    logger.logStartEvent(game, AnalyticsEvent.g_start_fast);
                    break;
                case EASY:
                    logger.logStartEvent(game, AnalyticsEvent.g_start_easy);
                    break;
                case MEDIUM:
                    logger.logStartEvent(game, AnalyticsEvent.g_start_medium);
                    break;
                case HARD:
                    logger.logStartEvent(game, AnalyticsEvent.g_start_hard);
                    break;
                case EXPERT:
                    logger.logStartEvent(game, AnalyticsEvent.g_start_expert);
                    break;
                case GIANT:
                    logger.logStartEvent(game, AnalyticsEvent.g_start_giant);
            }
        }
    }

    /**
     * Accepts a null game; the result-screen event is then sent with no parameters.
     */
    static public void sendNewGameEvent(@Nullable GameMulti game) {
        AnalyticsEvent.gameResult_screen_newGame.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
            @Override
            public Event.EventBuilder invoke(Event.EventBuilder first) {
                if (game != null) {
                    // Time is whole minutes by integer division, so 119999 ms reports "1".
                    Event.EventBuilder second = first.putValue(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game))
                            .putValue(levelId, String.valueOf(game.getLevelId()))
                            .putValue(autoRemoveNotes, String.valueOf(game.isHighlightErrors()))
                            .putValue(autoCheck, String.valueOf(game.isAutoValidate()))

                            .putValue(time_m, String.valueOf(game.getElapsedTime() / 60_000))
                            .putValue(AnalyticsParam.erases, String.valueOf(game.getEraseCount()))
                            .putValue(undos, String.valueOf(game.getFillCount()))
                            .putValue(hints, String.valueOf(game.getRowMistakes()))
                            .putValue(notesFilled, String.valueOf(game.getUndoCount()))

                            .putValue(showConflicts, String.valueOf(game.isHintsEnabled()))
                            .putValue(trends, game.getTrendId())
                            .putValue(trends_param, game.getTrendValue());
                    // Falls back to the untouched builder if the chain returns null.
                    if (second != null) {
                        return second;
                    }
                }
                return first;
            }
        });
    }

    /**
     * The shared settings flags go on every start event; the identity of the event, compared by
     * reference, picks the rest.
     */
    public void logStartEvent(@NotNull GameMulti game, AnalyticsEvent event) {
        event.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
            @Override
            public Event.EventBuilder invoke(Event.EventBuilder builder) {
                // The chain's return value is dropped, so the later puts and the returned builder
                // depend on putValue changing this same builder.
                builder
                        .putValue(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game))
                        .putValue(levelId, String.valueOf(game.getLevelId()))
                        .putValue(autoRemoveNotes, String.valueOf(game.isHighlightErrors()))
                        .putValue(autoCheck, String.valueOf(game.isAutoValidate()))
                        .putValue(showConflicts, String.valueOf(game.isHintsEnabled()))
                        .putValue(highlightAreas, String.valueOf(game.isAutoNotes()))
                        .putValue(highlightIdenticalNumbers, String.valueOf(game.isAutoErase()));
                // The event-level start carries level_num from spareCounter in place of from and
                // hideUsedNumbers; every other start event gets those two instead.
                if (AnalyticsEvent.event_level_start == event) {
                    builder.putValue(level_num, String.valueOf(game.spareCounter));
                } else {
                    builder.putValue(from, game.getDcTypeName());
                    builder.putValue(hideUsedNumbers, String.valueOf(game.isMarkWrong()));
                }
                // Only the generic start carries target.
                if (AnalyticsEvent.g_start_anyGame == event) {
                    builder.putValue(target, TargetUtilsKt.getLogName(game.getTarget()));
                }
                // Any start event of a season game, the generic and difficulty ones included, also
                // carries season_event_name.
                if (game.seasonId > 0) {
                    builder.putValue(season_event_name, game.getEventName());
                }
                return builder;
            }
        });
    }

    /**
     * Same null handling as sendNewGameEvent: without a game the stats event has no parameters.
     */
    static public void sendStatsEvent(@Nullable GameMulti game) {
        AnalyticsEvent.gameResult_Stats.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
            @Override
            public Event.EventBuilder invoke(Event.EventBuilder builder) {
                if (game != null) {
                    Event.EventBuilder result = builder
                            .putValue(difficulty, LogFormatKt.toLogComplexity(game))
                            .putValue(trends, game.getTrendId())
                            .putValue(trends_param, game.getTrendValue());
                    if (result != null) {
                        return result;
                    }
                }
                return builder;
            }
        });
    }

    /**
     * Builds one finish event in three layers: the common settings and counters, then the time
     * field chosen by event, then either the season fields or the scoring fields.
     */
    public void logFinishEvent(@NotNull GameMulti game, AnalyticsEvent eventFinish) {
        eventFinish.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
            @Override
            public Event.EventBuilder invoke(Event.EventBuilder builder) {
                builder
                        .putValue(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game))
                        .putValue(levelId, String.valueOf(game.getLevelId()))
                        .putValue(autoRemoveNotes, String.valueOf(game.isHighlightErrors()))
                        .putValue(autoCheck, String.valueOf(game.isAutoValidate()))
                        .putValue(AnalyticsParam.erases, String.valueOf(game.getEraseCount()))
                        .putValue(undos, String.valueOf(game.getFillCount()))
                        .putValue(hints, String.valueOf(game.getRowMistakes()))
                        .putValue(notesFilled, String.valueOf(game.getUndoCount()))
                        .putValue(showConflicts, String.valueOf(game.isHintsEnabled()));

                // The generic finish reports time in seconds plus target and trends; every other
                // finish reports whole minutes, so 125000 ms gives time_1s "125" here and time_m
                // "2" elsewhere.
                if (AnalyticsEvent.g_finish_anyGame == eventFinish) {
                    builder.putValue(time_1s, String.valueOf(game.getElapsedTime() / 1000));
                    builder.putValue(target, TargetUtilsKt.getLogName(game.getTarget()));
                    builder.putValue(trends, game.getTrendId());
                    builder.putValue(trends_param, game.getTrendValue());
                } else {
                    builder.putValue(time_m, String.valueOf(game.getElapsedTime() / 60_000));
                }

                // The event-level finish adds only level_num and season_event_name, so it carries
                // no points or pauses.
                if (AnalyticsEvent.event_level_finish == eventFinish) {
                    builder
                            .putValue(level_num, String.valueOf(game.spareCounter))
                            .putValue(season_event_name, game.getEventName());
                } else {
                    // Toolbar counters go on the generic finish alone; the erase and undo ones
                    // repeat the getters already sent as erases and undos.
                    if (AnalyticsEvent.g_finish_anyGame == eventFinish) {
                        builder.putValue(g_toolbar_pencilOn, String.valueOf(game.getCheckCount()));
                        builder.putValue(g_toolbar_pencilOff, String.valueOf(game.getRedoCount()));
                        builder.putValue(g_toolbar_erase, String.valueOf(game.getEraseCount()));
                        builder.putValue(g_toolbar_undo, String.valueOf(game.getFillCount()));
                    }
                    // points is the only value sent through putInt; pauses takes getAttempts.
                    builder
                            .putValue(hideUsedNumbers, String.valueOf(game.isMarkWrong()))
                            .putInt(points, game.getScore())
                            .putValue(trends, game.getTrendId())
                            .putValue(trends_param, game.getTrendValue())
                            .putValue(pauses, String.valueOf(game.getAttempts()));
                }
                return builder;
            }
        });
    }

    /**
     * Used by the static senders; the class has no other fields, so every event is built only from
     * the game passed in.
     */
    static public final GameEventLogger INSTANCE = new GameEventLogger();
}
