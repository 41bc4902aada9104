/*
 * Renames the remote config's raw threshold getters to the GameConfig3 names through default
 * methods. An implementation only has to supply the eight raw getters below.
 */
package app.config.external;

/**
 * The marketing-event thresholds of the remote config ("N" counts, "X" day windows), also read
 * through the GameConfig3 view.
 */
public interface MarketingEventsConfig extends GameConfig3 {

    int getHardGamesFinishedN();

    int getSessionEachDaysN();

    int getFinishGameEachDaysN();

    /**
     * In each InXDays pair, X is the window in days and N is the count needed, so
     * getDcFinishedDays returns X and getDcFinishedCount returns N.
     */
    int getDcFinishedInXDaysX();

    int getDcFinishedInXDaysN();

    int getAdClicksInXDaysX();

    int getAdClicksInXDaysN();

    int getGamesFinishedN();

    @Override
    default int getSessionDays() {
        return getSessionEachDaysN();
    }

    @Override
    default int getDcFinishedDays() {
        return getDcFinishedInXDaysX();
    }

    @Override
    default int getDcFinishedCount() {
        return getDcFinishedInXDaysN();
    }

    @Override
    default int getGamesFinishedCount() {
        return getGamesFinishedN();
    }

    @Override
    default int getHardGamesFinishedCount() {
        return getHardGamesFinishedN();
    }

    @Override
    default int getAdClicksDays() {
        return getAdClicksInXDaysX();
    }

    @Override
    default int getAdClicksCount() {
        return getAdClicksInXDaysN();
    }

    @Override
    default int getFinishGameDays() {
        // The finish-game N is likewise a day value and is read as getFinishGameDays.
        return getFinishGameEachDaysN();
    }
}
