package app.config.external;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for rules looked up by an integer difficulty: one probability set for each difficulty,
 * plus the biggest difficulty and a standard game number. DcRulesConfigDefault only exposes a
 * shared INSTANCE.
 */
public interface DcRulesConfig {

    @NotNull
    ProbabilitySet getProbabilitySet(int difficulty);

    int getBiggestDifficulty();

    int getStandardGameNumber();

    public static final class DcRulesConfigDefault {
        public static final DcRulesConfigDefault INSTANCE = new DcRulesConfigDefault();

    }
}
