/*
 * Event names LanviTecTracker sends, one for each EventTracker callback.
 */
package app.lanvitec.events;

public enum LanviTecEvent {
    ad_lanvitec_requested,
    ad_lanvitec_show,
    ad_lanvitec_click,
    ad_lanvitec_close,
    ad_lanvitec_missclick,
    ad_lanvitec_trackStatus,
    ad_lanvitec_cache_error_threshold
}
