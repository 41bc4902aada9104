/*
 * DcRulesConfig backed by a map from the decimal string of a difficulty id to a ProbabilitySet,
 * plus the biggest difficulty and the standard game number. getProbabilitySet turns the int into a
 * string key and falls back to a newly created default set when nothing is found, so it never
 * returns null. Equality and hashing use all three fields, with the map compared through its own
 * equals.
 */
package app.config.external;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProbabilityResult implements DcRulesConfig {
  @NotNull
  public final Map<String, ProbabilitySet> probabilitySets;
  public final int biggestDifficulty;
  public final int standardGameNumber;

  @Override
  @NotNull
  public ProbabilitySet getProbabilitySet(int difficultyId) {
    // Example: difficulty 3 looks up key "3", and -1 looks up "-1"; a key stored as "03" is never
    // matched.
    ProbabilitySet probabilitySet = (ProbabilitySet) this.getProbabilitySets().get(String.valueOf(difficultyId));

    if (probabilitySet == null) {
      // Also reached when a key is present but mapped to null; each miss creates a new default
      // set.
      probabilitySet = ProbabilitySet.COMPANION.createDefault();
    }

    return probabilitySet;
  }

  @Override
  public int getBiggestDifficulty() {
    return this.biggestDifficulty;
  }

  @Override
  public int getStandardGameNumber() {
    return this.standardGameNumber;
  }

  @NotNull
  public Map<String, ProbabilitySet> getProbabilitySets() {
    return this.probabilitySets;
  }

  public ProbabilityResult(@NotNull Map<String, ? extends ProbabilitySet> probabilitySets, int biggestDifficulty, int standardGameNumber) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(probabilitySets, "probabilitySets");
    // The cast only narrows the wildcard type; the map is kept by reference, so later changes to
    // the caller's map show up in lookups and in equals.
    this.probabilitySets = (Map<String, ProbabilitySet>)probabilitySets;
    this.biggestDifficulty = biggestDifficulty;
    this.standardGameNumber = standardGameNumber;
  }

  @Override
  @NotNull
  public String toString() {
    // The printed label is DcRulesConfigImpl, not this class name.
    return "DcRulesConfigImpl(probabilitySets=" + this.getProbabilitySets() + ", biggestDifficulty=" + this.getBiggestDifficulty() + ", standardGameNumber=" + this.getStandardGameNumber() + ")";
  }

  @Override
  public int hashCode() {
    Map<String, ProbabilitySet> map = this.getProbabilitySets();
    int result = map != null ? map.hashCode() : 0;
    // Example: an empty map (hash 0) with biggest difficulty 4 and standard game number 2 gives (0
    // * 31 + 4) * 31 + 2 = 126.
    result = ((result * 31 + this.getBiggestDifficulty()) * 31) + this.getStandardGameNumber();
    return result;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      same: {
        if (o instanceof ProbabilityResult) {
          ProbabilityResult other = (ProbabilityResult)o;
          if (kotlin.jvm.internal.Intrinsics.areEqual(this.getProbabilitySets(), other.getProbabilitySets()) && this.getBiggestDifficulty() == other.getBiggestDifficulty() && this.getStandardGameNumber() == other.getStandardGameNumber()) {
            break same;
          }
        }

        return false;
      }
    }

    return true;
  }
}
