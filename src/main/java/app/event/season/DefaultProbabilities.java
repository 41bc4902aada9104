/*
 * Holds the built-in probability sets keyed "1" to "4", which ProbabilitySetConfigMapper uses when
 * the DTO supplies none.
 */
package app.event.season;

import app.config.external.ProbabilitySet;
import app.config.external.ProbabilitySetImpl;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DefaultProbabilities {
   public static final Map<String, ProbabilitySet> defaultProbabilities;

   static {
      // Values are in easy, medium, hard, expert order, as PercentagesMapper builds them, and each
      // set sums to 100, for example 10 + 70 + 20 + 0 for key "2". The getter returns this one
      // shared map every time.
      defaultProbabilities = (Map)MapsKt.mapOf(TuplesKt.to("1", new ProbabilitySetImpl(65, 35, 0, 0)), TuplesKt.to("2", new ProbabilitySetImpl(10, 70, 20, 0)), TuplesKt.to("3", new ProbabilitySetImpl(0, 10, 70, 20)), TuplesKt.to("4", new ProbabilitySetImpl(0, 0, 20, 80)));
   }

   public static final Map<String, ProbabilitySet> getDefaultProbabilities() {
      return defaultProbabilities;
   }
}
