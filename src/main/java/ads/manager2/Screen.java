/*
 * Screen identifiers whose constant names AdsManager.setCurrentScreen reports, so renaming one
 * changes the reported value.
 */
package ads.manager2;

public enum Screen {

    about,
    tutorial,
    game_play,
    win,
    new_game_actions,
    settings,
    season,
    statistics,
    privacy_policy,
    terms_of_service,
    home,
    dc_tutorial,
    dc_calendar,
    dc_game_play,
    dc_win,
    dc_cup_win;

}
