package app.config.external;

/**
 * Thresholds of the marketing events tracked by SessionStats: each "days" value is the window (or
 * streak) in days and each "count" value the number needed to send the event.
 */
public interface GameConfig3 {

    int getSessionDays();

    int getDcFinishedDays();

    int getDcFinishedCount();

    int getGamesFinishedCount();

    int getHardGamesFinishedCount();

    int getAdClicksDays();

    int getAdClicksCount();

    int getFinishGameDays();
}
