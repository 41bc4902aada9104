/*
 * Sends the daily-challenge analytics events. The shared singleton's start and finish methods each
 * send a parameterised event and then the parameterless g_start_dc_t event. finish also updates
 * the session statistic for finished challenges. Each nested class is a one-argument function that
 * fills the event builder from the game when send invokes it.
 */
package app.calendar;

import analytics.event.Event.EventBuilder;
import app.analytics2.AnalyticsParam;
import app.analytics2.AnalyticsEvent;
import app.analytics2.SessionStats;
import app.level.config.GameMulti;
import app.level.generator.LogFormatKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChallengeTracker {
	
	/**
	 * This is the single shared instance; the class holds no state.
	 */
	public static final ChallengeTracker instance = new ChallengeTracker();
	
	/**
	 * The event with parameters is sent first and the default event second. oos is sent as the
	 * "from" parameter and may be null.
	 */
	public final void startDailyChallenge(@NotNull GameMulti game, int user, @Nullable String oos) {
		AnalyticsEvent.g_start_dailyChallenge.send(new ChallengeTracker.StartEventInit(game, user, oos));
		AnalyticsEvent.g_start_dc_t.sendWithDefaults();
	}
	
	public final void onLevelChanged(int level) {
		// The level is sent as text under the change parameter.
		AnalyticsEvent.user_changed_level.send(new ChallengeTracker.ChangeEventInit(level));
	}
	
	public final void finishDailyChallenge(@NotNull GameMulti game, int user) {
		AnalyticsEvent.g_finish_dailyChallenge.send(new ChallengeTracker.FinishEventInit(game, user));
		// The session statistic is updated between the two sends.
		SessionStats.trackNdcFinishedInXDays();
		AnalyticsEvent.g_start_dc_t.sendWithDefaults();
	}
	
	private static final class StartEventInit extends Lambda<EventBuilder> implements Function1<EventBuilder, EventBuilder> {
		
		private final GameMulti game;
		
		private final int user;
		private final String oos;
		
		@NotNull public final EventBuilder invoke(@NotNull EventBuilder it) {
			// Each putString returns the builder, so the calls chain; the game's fields are read
			// when invoke runs, not when the object is built.
			EventBuilder event = (EventBuilder)((EventBuilder)((EventBuilder)((EventBuilder)it.putString(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game))).putString(AnalyticsParam.levelId, String.valueOf(game.getLevelId()))).putString(AnalyticsParam.user, String.valueOf(user))).putString(AnalyticsParam.from, oos);
			return event;
		}
		
		public StartEventInit(GameMulti game, int user, String oos) {
			// Arity 1 marks this object as a one-argument Kotlin function.
			super(1);
			this.game = game;
			this.user = user;
			this.oos = oos;
		}
	}
	
	private static final class ChangeEventInit extends Lambda<EventBuilder> implements Function1<EventBuilder, EventBuilder> {
		
		private final int level;
		
		@NotNull public final EventBuilder invoke(@NotNull EventBuilder it) {
			return (EventBuilder)it.putString(AnalyticsParam.change, String.valueOf(level));
		}
		
		public ChangeEventInit(int level) {
			super(1);
			this.level = level;
		}
	}
	
	private static final class FinishEventInit extends Lambda<EventBuilder> implements Function1<EventBuilder, EventBuilder> {
		
		private final GameMulti game;
		
		private final int user;
		
		@NotNull public final EventBuilder invoke(@NotNull EventBuilder it) {
			// Elapsed time is divided by 60000 with integer truncation, so 150000 is sent as "2".
			// Every value is sent as a string.
			EventBuilder event = ((EventBuilder)((EventBuilder)((EventBuilder)((EventBuilder)((EventBuilder)((
				EventBuilder)it.putString(AnalyticsParam.difficulty, LogFormatKt.toLogComplexity(game))).putString(AnalyticsParam.levelId,
				String.valueOf(game.getLevelId()))).putString(AnalyticsParam.user, String.valueOf(user))).putString(AnalyticsParam.time_m,
				String.valueOf(game.getElapsedTime() / 60000))).putString(AnalyticsParam.erases, String.valueOf(game.getEraseCount())))
					.putString(AnalyticsParam.undos, String.valueOf(game.getFillCount()))).putString(AnalyticsParam.hints,
					String.valueOf(game.getRowMistakes()));
			return event;
		}
		
		public FinishEventInit(GameMulti game, int user) {
			super(1);
			this.game = game;
			this.user = user;
		}
	}
}
