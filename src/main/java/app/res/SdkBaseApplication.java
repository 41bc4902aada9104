/*
 * Serves as an abstract Application base that sets up logging and SDK modules and routes uncaught
 * exceptions to registered listeners. attachBaseContext plants a Timber tree, sets the ads and
 * core log levels, then registers modules, while initModules separately starts ads initialization.
 * When the class loads, the previous default uncaught handler is saved and replaced by
 * DefaultUncaughtHandler. That handler calls each listener in the shared static list and then
 * passes the exception to the saved handler.
 */
package app.res;

import android.annotation.SuppressLint;
import android.content.Context;

import app.ads.AdsStaticApi;
import app.sdk.ads.log.AdsLogger;
import app.core.BaseApplication;
import app.core.log.LogLevels;
import app.core.modules.SdkModules;
import app.game.setup.GameFactory;
import app.launch.Navigator;
import app.analytics2.SudokuLogTree;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint({"Registered"})
public abstract class SdkBaseApplication
        extends BaseApplication {

    public static final SdkBaseApplication.Companion COMPANION = new SdkBaseApplication.Companion(null);
    @NotNull
    public static final List<UncaughtListener> listeners = new ArrayList<>();
    // Read during class initialization before the static block runs, so it holds whatever handler
    // was installed earlier, possibly null, rather than DefaultUncaughtHandler.
    public static final Thread.UncaughtExceptionHandler defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void attachBaseContext(@NotNull Context base) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        super.attachBaseContext(base);
        timber.log.Timber.plant(new SudokuLogTree());
        // The one value, OFF, goes to both the ads logger and the core log level settings.
        Level logLevel = Level.OFF;
        Intrinsics.checkExpressionValueIsNotNull(logLevel, "logLevel");
        AdsLogger.INSTANCE.setLogLevel(logLevel);
        LogLevels.INSTANCE.setLogLevel(logLevel);
        // Registered before the content providers start, so ModulesInitializer initializes the
        // modules before onCreate.
        SdkModules.registerAll();
    }

    public final void initModules() {
        // Subscribing starts the ads initialization stream for this application; no callbacks are
        // attached, so its completion is not observed here.
        AdsStaticApi.getInitCompletableFor(this).subscribe();
    }

    public final void logSdkInit() {
        timber.log.Timber.i("Init SDK classes");
    }

    // Subclasses supply the Navigator and the GameFactory below; no method in this class calls
    // either.
    @NotNull
    public abstract Navigator createEventSink();

    @NotNull
    public abstract GameFactory createConfig();

    static {
        // Runs after the static fields above, so the handler saved in defaultUncaughtHandler is
        // the one this line replaces.
        Thread.setDefaultUncaughtExceptionHandler(new SdkBaseApplication.DefaultUncaughtHandler());
    }

    public static final List getListeners() {
        return listeners;
    }

    public static final Thread.UncaughtExceptionHandler getDefaultUncaughtHandler() {
        return defaultUncaughtHandler;
    }

    public static final class Companion {

        @NotNull
        public final List<UncaughtListener> getListeners() {
            return SdkBaseApplication.getListeners();
        }

        public final void addListener(@Nullable UncaughtListener listener) {
            // A null listener is logged and ignored, leaving the list unchanged.
            if (listener == null) {
                timber.log.Timber.e("The listener is null.");
            } else {
                // Locks the same list monitor that DefaultUncaughtHandler holds while iterating,
                // so an add made here cannot overlap a dispatch.
                synchronized (this.getListeners()) {
                    SdkBaseApplication.Companion companion = SdkBaseApplication.COMPANION;
                    // Registering the same listener twice keeps one entry and logs an error on the
                    // second call.
                    if (!companion.getListeners().contains(listener)) {
                        companion.getListeners().add(listener);
                        return;
                    }

                    timber.log.Timber.e("Listener %s is already registered.", new Object[]{listener});
                }

            }
        }

        public final void removeListener(@Nullable UncaughtListener listener) {
            if (listener == null) {
                timber.log.Timber.e("The listener is null.");
            } else {
                synchronized (this.getListeners()) {
                    SdkBaseApplication.Companion companion = SdkBaseApplication.COMPANION;
                    // Removing a listener that was never added, or was already removed, only logs
                    // an error.
                    if (companion.getListeners().contains(listener)) {
                        companion.getListeners().remove(listener);
                        return;
                    }

                    timber.log.Timber.e("Listener %s was not registered.", new Object[]{listener});
                }

            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class DefaultUncaughtHandler
            implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(@NotNull Thread t, @NotNull Throwable e) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            Intrinsics.checkParameterIsNotNull(e, "e");
            SdkBaseApplication.Companion companion = SdkBaseApplication.COMPANION;
            synchronized (companion.getListeners()) {
                // Listeners run in registration order on the thread that threw, before the saved
                // handler sees the exception.
                for (UncaughtListener listener : companion.getListeners()) {
                    listener.onUncaughtException(t, e);
                }

                Unit unit = Unit.INSTANCE;
            }

            Thread.UncaughtExceptionHandler handler = SdkBaseApplication.getDefaultUncaughtHandler();
            // If no handler existed before this class loaded, the listeners are the only
            // receivers.
            if (handler != null) {
                handler.uncaughtException(t, e);
            }

        }
    }
}
