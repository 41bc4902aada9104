package app.core;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the game's Application (SdkBaseApplication, then MainGame): after the framework's
 * onCreate it calls initialize() once, where the subclass sets up storage, config, ads and
 * analytics.
 */
public abstract class BaseApplication extends Application {

    private boolean initialized;

    /**
     * Public so that subclasses can override it as public; only widens the framework method.
     */
    @Override
    public void attachBaseContext(@NotNull Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!this.initialized) {
            this.initialized = true;
            initialize();
        }
    }

    /**
     * Sets up the application's modules; runs once, from onCreate.
     */
    public abstract void initialize();

    public final boolean isInitialized() {
        return this.initialized;
    }
}
