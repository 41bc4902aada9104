/*
 * Holds eight integer marketing thresholds as an immutable MarketingEventsConfig value. The
 * constructor sets the final fields once, and the getters, equals, hashCode and toString only read
 * them back. Two instances are equal when all eight values match. The hash folds the same eight
 * values in the same order, so equal instances hash alike.
 */
package app.config.external;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarketingEventsConfigImpl implements MarketingEventsConfig {
  /**
   * Fields are public and final, so callers can read them directly or through the getters, and
   * neither path can change them after construction.
   */
  public final int hardGamesFinishedN;
  public final int sessionEachDaysN;
  public final int finishGameEachDaysN;
  /**
   * Each X/N pair is kept as two separate ints, and the constructor takes the X value before the N
   * value for both pairs.
   */
  public final int dcFinishedInXDaysX;
  public final int dcFinishedInXDaysN;
  public final int adClicksInXDaysX;
  public final int adClicksInXDaysN;
  public final int gamesFinishedN;

  @Override
  public int getAdClicksInXDaysN() {
    return this.adClicksInXDaysN;
  }

  @Override
  public int getHardGamesFinishedN() {
    return this.hardGamesFinishedN;
  }

  @Override
  public int getDcFinishedInXDaysN() {
    return this.dcFinishedInXDaysN;
  }

  @Override
  public int getSessionEachDaysN() {
    return this.sessionEachDaysN;
  }

  @Override
  public int getAdClicksInXDaysX() {
    return this.adClicksInXDaysX;
  }

  @Override
  public int getGamesFinishedN() {
    return this.gamesFinishedN;
  }

  @Override
  public int getFinishGameEachDaysN() {
    return this.finishGameEachDaysN;
  }

  @Override
  public int getDcFinishedInXDaysX() {
    return this.dcFinishedInXDaysX;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Identity returns true at once; otherwise any object of another class, including null, fails
    // the instanceof check and is unequal.
    if (other != this) {
      if (other instanceof MarketingEventsConfigImpl) {
        MarketingEventsConfigImpl that = (MarketingEventsConfigImpl) other;
        // Compares through the getters in field order, and the chain stops at the first mismatch.
        if (this.getHardGamesFinishedN() == that.getHardGamesFinishedN() && this.getSessionEachDaysN() == that.getSessionEachDaysN() && this
            .getFinishGameEachDaysN() == that.getFinishGameEachDaysN() && this.getDcFinishedInXDaysX() == that.getDcFinishedInXDaysX()
            && this.getDcFinishedInXDaysN() == that.getDcFinishedInXDaysN() && this.getAdClicksInXDaysX() == that.getAdClicksInXDaysX() && this
            .getAdClicksInXDaysN() == that.getAdClicksInXDaysN() && this.getGamesFinishedN() == that.getGamesFinishedN()) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Starts from the first field and folds in each next one as result * 31 + value. For example,
    // hardGamesFinishedN 2 and sessionEachDaysN 3 give 2*31+3 = 65 after two steps. Int overflow
    // wraps around without error.
    int result = this.getHardGamesFinishedN();
    result = result * 31 + this.getSessionEachDaysN();
    result = result * 31 + this.getFinishGameEachDaysN();
    result = result * 31 + this.getDcFinishedInXDaysX();
    result = result * 31 + this.getDcFinishedInXDaysN();
    result = result * 31 + this.getAdClicksInXDaysX();
    result = result * 31 + this.getAdClicksInXDaysN();
    result = result * 31 + this.getGamesFinishedN();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    // Prints every field by name in the same order as the constructor parameters, equals and
    // hashCode.
    return "MarketingEventsConfigImpl(hardGamesFinishedN=" + this.getHardGamesFinishedN() + ", sessionEachDaysN=" + this.getSessionEachDaysN()
        + ", finishGameEachDaysN=" + this.getFinishGameEachDaysN() + ", dcFinishedInXDaysX=" + this.getDcFinishedInXDaysX()
        + ", dcFinishedInXDaysN=" + this.getDcFinishedInXDaysN() + ", adClicksInXDaysX=" + this.getAdClicksInXDaysX() + ", adClicksInXDaysN="
        + this.getAdClicksInXDaysN() + ", gamesFinishedN=" + this.getGamesFinishedN() + ")";
  }

  /**
   * Arguments are stored exactly as given, with no range checks, so zero or negative values pass
   * through unchanged.
   */
  public MarketingEventsConfigImpl(int hardGamesFinishedN, int sessionEachDaysN, int finishGameEachDaysN, int dcFinishedInXDaysX,
      int dcFinishedInXDaysN, int adClicksInXDaysX, int adClicksInXDaysN, int gamesFinishedN) {
    this.hardGamesFinishedN = hardGamesFinishedN;
    this.sessionEachDaysN = sessionEachDaysN;
    this.finishGameEachDaysN = finishGameEachDaysN;
    this.dcFinishedInXDaysX = dcFinishedInXDaysX;
    this.dcFinishedInXDaysN = dcFinishedInXDaysN;
    this.adClicksInXDaysX = adClicksInXDaysX;
    this.adClicksInXDaysN = adClicksInXDaysN;
    this.gamesFinishedN = gamesFinishedN;
  }
}
