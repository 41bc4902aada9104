/*
 * Enumerates achievement event keys, such as finished difficulty levels, challenge steps and app
 * rating.
 */
package app.analytics2;

public enum AchievementEvent {
    finished_fast, finished_easy, finished_medium, finished_hard, finished_expert, finished_giant,
    finished_any, sent_challenge, accept_challenge, finished_challenge, rated_app,
    rewardedVideo_hint, fb_mobile_tutorial_completion
}
