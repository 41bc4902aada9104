/*
 * Logs Sudoku target analytics events. The tracker keeps the filled count from the last
 * target_change event. logTargetChange reports that count against the game's current one and then
 * stores the new value. isChanged compares the same two values. logDcMode sends a separate
 * play-or-continue event with the challenge date reformatted by formatTime.
 */
package app.calendar;

import analytics.event.Event.EventBuilder;
import app.analytics.EventTracker;
import app.level.config.GameMulti;
import app.level.config.TargetUtilsKt;
import app.level.generator.LogFormatKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TargetTracker {
	
	/**
	 * The baseline starts at 0 unless it is given, and it changes only in logTargetChange.
	 */
	public int lastCount;
	
	public TargetTracker(int lastCount) {
	
		this.lastCount = lastCount;
	}
	
	public TargetTracker() {
		this(0);
	}
	
	public final void logTargetChange(@NotNull GameMulti game) {
		int newCount = game.getFilledCount();
		EventBuilder builder = new EventBuilder(AnalyticsEvent.target_change.name(), null, 2, null);
		AnalyticsKey key = AnalyticsKey.old_count;
		builder.putInt(key, lastCount);
		key = AnalyticsKey.new_count;
		builder.putInt(key, newCount);
		key = AnalyticsKey.difficulty;
		builder.putString(key, LogFormatKt.toLogComplexity(game));
		key = AnalyticsKey.levelId;
		builder.putInt(key, game.getLevelId());
		key = AnalyticsKey.target;
		builder.putString(key, TargetUtilsKt.getLogName(game.getTarget()));
		key = AnalyticsKey.time_s;
		// Elapsed time is divided by 1000 with truncation, so 65432 is sent as "65".
		builder.putString(key, String.valueOf(game.getElapsedTime() / 1000));
		key = AnalyticsKey.numbers;
		// numbers comes from the board's filled-cell count, a different source from new_count.
		builder.putInt(key, game.getBoard().countFilledCells());
		builder.toEvent().send(EventTracker.getInstance());
		// The baseline is updated only after the event is sent, so the next event's old_count is
		// this event's new_count.
		lastCount = newCount;
	}
	
	public final void logDcMode(int status, @NotNull GameMulti game, boolean cont) {
		// cont picks dc_mode_continue; otherwise dc_mode_play is sent.
		AnalyticsEvent type = (cont) ? AnalyticsEvent.dc_mode_continue : AnalyticsEvent.dc_mode_play;
		EventBuilder builder = new EventBuilder(type.name(), null, 2, null);
		AnalyticsKey key = AnalyticsKey.date;
		builder.putString(key, formatTime(game.getDcDate()));
		key = AnalyticsKey.target_status;
		builder.putInt(key, status);
		key = AnalyticsKey.difficulty;
		builder.putString(key, LogFormatKt.toLogComplexity(game));
		key = AnalyticsKey.levelId;
		builder.putInt(key, game.getLevelId());
		key = AnalyticsKey.target;
		builder.putString(key, TargetUtilsKt.getLogName(game.getTarget()));
		builder.toEvent().send(EventTracker.getInstance());
	}
	
	public final boolean isChanged(@NotNull GameMulti game) {
		return (lastCount != game.getFilledCount());
	}
	
	public final String formatTime(@Nullable String val) {
		// A string of exactly 10 characters keeps its characters 0, 1, 3, 4, 8 and 9, with colons
		// between the pairs: "abcdefghij" becomes "ab:de:ij". Null and any other length are
		// returned unchanged.
		return (val != null && val.length() == 10)
			   ? new String(new char[]{val.charAt(0), val.charAt(1), ':', val.charAt(3), val.charAt(4), ':',
				val.charAt(8), val.charAt(9)}) : val;
	}
}
