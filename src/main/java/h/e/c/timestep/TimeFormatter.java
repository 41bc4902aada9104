package h.e.c.timestep;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Formatter for calculating and converting time periods into convenient format based on {@link TimeStep}.
 */
public final class TimeFormatter {

    /**
     * Return scaled float based on original value and given {@link TimeStep}.
     */
    public static final float scaledFloat(long durationMs, TimeStep timeStep) {
        // Units are durationMs divided by the step length, both as floats, so durations above
        // 16,777,216 ms lose exactness.
        float units = kotlin.math.MathKt.roundToLong((float) durationMs / (float) timeStep.getStepMs());
        switch (timeStep) {
            case STEP_01S:
                // 100 ms units become seconds, so 15 units read as 1.5.
                return units * 0.1F;
            case STEP_05S:
                // 500 ms units become seconds, so 3 units read as 1.5.
                return units * 0.5F;
            default:
                return units;
        }
    }

    /**
     * Return scaled long based on original value and given {@link TimeStep}.
     */
    public static final long scaledLong(long durationMs, TimeStep timeStep) {
        long units = kotlin.math.MathKt.roundToLong((float) durationMs / (float) timeStep.getStepMs());
        switch (timeStep) {
            case STEP_5S:
                // 5 s units become seconds, so 2 units read as 10. STEP_30S works the same way
                // with 30.
                return units * 5L;
            case STEP_30S:
                return units * 30L;
            default:
                return units;
        }
    }
    /**
     * Calculate and format time period between {@code endMs} and {@code startMs} into user friendly
     * string based on given time step.
     *
     * @param timeStep {@link TimeStep} that will be used to calculate
     * @return formatted time period
     */
    @NotNull
    public static final String formatRange(long startMs, long endMs, @NotNull TimeStep timeStep) {
        // A negative start, or an end not after the start, yields 0. For example, 1000 to 2500
        // gives 1500.
        long duration = 0L <= startMs && endMs > startMs ? endMs - startMs : 0L;
        return format(duration, timeStep);
    }

    /**
     * Format given time period {@code durationMs} into user friendly string based on given time
     * step. Time step determines how time will be formatted, how much decimal numbers will be added
     * to the string and how time with different steps will be normalized to simplify calculations.
     *
     * @param timeStep {@link TimeStep} that will be used to affect formatting
     * @return formatted time period
     */
    @NotNull
    public static final String format(long durationMs, @NotNull TimeStep timeStep) {
        String result;
        if (timeStep.isFractional()) {
            Object[] args = new Object[]{scaledFloat(durationMs, timeStep)};
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            result = String.format(Locale.US, "%.1f", Arrays.copyOf(args, args.length));
        } else {
            result = String.valueOf(scaledLong(durationMs, timeStep));
        }

        return result;
    }
}
