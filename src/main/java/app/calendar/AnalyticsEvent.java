/*
 * Analytics event names; TargetTracker sends each constant's name() as the event name.
 */
package app.calendar;

public enum AnalyticsEvent {
	target_change,
	
	dc_mode_open,
	
	dc_mode_continue,

	dc_mode_play
}
