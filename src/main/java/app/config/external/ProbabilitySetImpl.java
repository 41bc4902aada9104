/*
 * Immutable ProbabilitySet holding one integer per level. Equality, hashing and toString all use
 * the four values in the order easy, medium, hard, expert.
 */
package app.config.external;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProbabilitySetImpl implements ProbabilitySet {
  public final int easy;
  public final int medium;
  public final int hard;
  public final int expert;

  @Override
  public int getEasy() {
    return this.easy;
  }

  @Override
  public int getHard() {
    return this.hard;
  }

  @Override
  public int getExpert() {
    return this.expert;
  }

  @Override
  public int getMedium() {
    return this.medium;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (other != this) {
      if (other instanceof ProbabilitySetImpl) {
        ProbabilitySetImpl that = (ProbabilitySetImpl) other;
        if (this.getEasy() == that.getEasy() && this.getMedium() == that.getMedium() && this.getHard() == that.getHard() && this.getExpert() == that
            .getExpert()) {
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
    // Folds easy, medium, hard and expert with factor 31. For example, 10, 20, 30 and 40 give
    // ((10*31+20)*31+30)*31+40 = 318100.
    int result = this.getEasy();
    result = result * 31 + this.getMedium();
    result = result * 31 + this.getHard();
    result = result * 31 + this.getExpert();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    // The getters are declared as easy, hard, expert, medium, but the output follows the
    // constructor order easy, medium, hard, expert.
    return "ProbabilitySetImpl(easy=" + this.getEasy() + ", medium=" + this.getMedium() + ", hard=" + this.getHard() + ", expert=" + this.getExpert()
        + ")";
  }

  /**
   * Takes values in easy, medium, hard, expert order and stores them unchecked; nothing here makes
   * them add up to a total.
   */
  public ProbabilitySetImpl(int easy, int medium, int hard, int expert) {
    this.easy = easy;
    this.medium = medium;
    this.hard = hard;
    this.expert = expert;
  }
}
