/*
 * Creates two shared values once, when the class loads: the simple name of GameActivity and a
 * single TimeFormatter, both read through static getters.
 */
package app.game.ui;

import app.ui.util.TimeFormatter;

public final class CorePlayHolder {

    public static final String activityName;

    public static final TimeFormatter engine;

    static {
        activityName = GameActivity.class.getSimpleName();
        engine = new TimeFormatter();
    }

    public static final TimeFormatter getEngine() {
        return engine;
    }

    public static final String getActivityName() {
        return activityName;
    }

}
