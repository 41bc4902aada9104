package com.lorrafen.sudoku.tutorial.ui.pages;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

import h.e.s.c0.tutorial.AnalyticsTutorialLogger;

/**
 * Analytics of the how-to-play pager: back and close (skip) carry the 1-based page as screen, and
 * the time spent on a first start is sent with the page reached.
 */
public final class HowToPlayLogger extends AnalyticsTutorialLogger {

    @Override
    public void logBack(boolean firstStart, int position) {
        logEvent(AnalyticsEvent.tutorial_screen_back, firstStart, String.valueOf(position + 1));
    }

    @Override
    public void logClose(boolean firstStart, int position) {
        logEvent(AnalyticsEvent.tutorial_screen_skip, firstStart, String.valueOf(position + 1));
    }

    @Override
    public void logTimeSpent(long startTime, int position) {
        final long seconds = (System.currentTimeMillis() - startTime) / 1000L;
        AnalyticsEvent.tutorial_complete.send(it -> it.putLong(AnalyticsParam.time_s, seconds)
                .putInt(AnalyticsParam.step, position + 1));
    }
}
