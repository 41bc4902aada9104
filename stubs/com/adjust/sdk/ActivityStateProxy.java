// Stand-in for Adjust's ActivityStateProxy (missing from adjust-android 4.32.0 on the class path): only what this app calls.
package com.adjust.sdk;

/** Read-only view of an Adjust ActivityState. */
public class ActivityStateProxy {

    private final ActivityState activityState;

    public ActivityStateProxy(ActivityState activityState) {
        this.activityState = activityState;
    }

    /** ActivityState counts time spent in milliseconds. */
    public long getTimeSpentSeconds() {
        return activityState.timeSpent / 1000L;
    }

    public int getSessionCount() {
        return activityState.sessionCount;
    }
}
