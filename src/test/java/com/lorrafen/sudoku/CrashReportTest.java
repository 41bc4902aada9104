/*
 * Waits until the app's events reach the Crashlytics log, then throws an uncaught exception on a
 * new thread and waits until that crash is logged too. Both waits poll the same helper, which
 * joins every Crashlytics log line into one text.
 */
package com.lorrafen.sudoku;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

/**
 * Crash reporting: the app's analytics events are logged to Crashlytics (the config turns that
 * on), and a crash that no code catches is reported there too.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CrashReportTest extends BackendRunning {
    @Test
    public void aCrashIsReportedAfterTheEventsLoggedBeforeIt() throws Exception {
        Screens.firstStart();
        // The crash is raised only after an event has been logged, so the events logged before it
        // are already in the log.
        Screens.until("ad_app_opened logged", CrashReportTest::crashlytics, logs -> logs.contains("ad_app_opened"));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker");
        worker.start();
        // The join is capped at ten seconds, so a worker that does not end cannot hold the test
        // forever.
        worker.join(10_000);
        Screens.until("the crash reported", CrashReportTest::crashlytics,
                logs -> logs.contains("Fatal exception in thread worker") && logs.contains("worker failed"));
    }

    /**
     * Joins each Crashlytics log item as its message, a space, its throwable and a newline; an
     * item with no throwable adds the text null.
     */
    private static String crashlytics() {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            logs.append(item.msg).append(' ').append(item.throwable).append('\n');
        }
        return logs.toString();
    }
}
