/*
 * Parameter keys that TargetTracker attaches to its analytics events through EventBuilder.
 */
package app.calendar;

public enum AnalyticsKey {
	difficulty,
	
	date,
	
	levelId,
	
	target,
	
	target_status,
	
	time_s,
	
	numbers,
	
	new_count,
	
	old_count;
	
	AnalyticsKey() {
	}
}
