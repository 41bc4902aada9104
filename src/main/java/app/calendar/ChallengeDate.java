package app.calendar;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class ChallengeDate {
	
	public final int year;
	
	public final int month;
	
	public final int day;
	public final boolean completed;
	
	public ChallengeDate(int year, int month, int day, boolean completed) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.completed = completed;
	}
	
	public ChallengeDate(int year, int month, int day) {
		// Dates built without a flag count as completed.
		this(year, month, day, true);
	}
	
	public final int getYear() {
		return (this.year);
	}
	
	public final boolean isCompleted() {
		return (this.completed);
	}
	
	public final int getDay() {
		return (this.day);
	}
	
	public final int getMonth() {
		return (this.month);
	}
	
	@NotNull public final String toDashString() {
		Locale locale = Locale.US;
		// Locale.US keeps ASCII digits on any device locale. Day, month and year, like the other
		// date strings; parts are not zero-padded, so day 7 of month 3 starts with "7-3-".
		String res = String.format(locale, "%d-%d-%d", Arrays.copyOf(new Object[]{Integer.valueOf(day), Integer.valueOf(month), Integer.valueOf(year)}, 3));
		return (res);
	}
	
	@NotNull public final String toDisplayString() {
		return (DateUtils.formatDayMonthYear(day, month, year));
	}
}
