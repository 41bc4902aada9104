/*
 * Exposes four per-level integers (easy, medium, hard, expert). The companion's createDefault
 * builds a fallback set by calling PercentagesMapper.toPercentages with null.
 */
package app.config.external;

import app.event.season.PercentagesMapper;

import org.jetbrains.annotations.NotNull;

public interface ProbabilitySet {
  Companion COMPANION = Companion.Companion;

  int getEasy();

  int getHard();

  int getExpert();

  int getMedium();

  public static final class Companion {
    public static final Companion Companion = new Companion();

    @NotNull
    public final ProbabilitySet createDefault() {
      return (new PercentagesMapper()).toPercentages(null);
    }
  }
}
