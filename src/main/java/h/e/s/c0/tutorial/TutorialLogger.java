/*
 * Tutorial analytics callbacks. Positions are zero-based page indices, except that logStep
 * receives PagerState's 1-based step.
 */
package h.e.s.c0.tutorial;

public interface TutorialLogger {
    void logScreen(boolean firstStart);

    void logBack(boolean firstStart, int position);

    void logExit(boolean firstStart);

    void logClose(boolean firstStart, int position);

    void logTimeSpent(long startTime, int position);

    void logDone(boolean firstStart);

    void logStep(int position);
}
