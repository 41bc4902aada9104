package h.e.c.timestep;

/**
 * Time steps for formatting time periods into convenient format.
 */
public enum TimeStep {

    /**
     * Fractional steps print seconds with one decimal. The others print whole milliseconds,
     * seconds, minutes or hours.
     */
    STEP_1MS(false, 1),
    STEP_01S(true, 100),
    STEP_05S(true, 500),
    STEP_1S(false, 1000),
    STEP_5S(false, 5 * 1000),
    STEP_30S(false, 30 * 1000),
    STEP_1M(false, 60 * 1000),
    STEP_1H(false, 60 * 60 * 1000);

    private final long stepMs;
    private final boolean isFractional;

    TimeStep(boolean isFractional, long stepMs) {
        this.isFractional = isFractional;
        this.stepMs = stepMs;
    }

    /**
     * Return time step length in milliseconds.
     */
    public final long getStepMs() {
        return stepMs;
    }

    /**
     * Return true if time in this time step should be represented with fractional part.
     */
    public final boolean isFractional() {
        return isFractional;
    }
}
