package app.sdk.log;

import android.util.Log;

import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the module loggers (AdsLogger, BannerLog, BidLogger, RateLog, ...). Each module passes a
 * short logcat tag and its package name; a line is written to android.util.Log only when its level
 * passes the logger's java.util.logging.Level (INFO until setLogLevel is called).
 * <p>
 * Levels: verbose = FINEST, debug = FINE, info/log/event = INFO, warning/warn = WARNING,
 * error/logError = SEVERE. Level.ALL lets every line through, Level.OFF none.
 */
public abstract class Logger2 {

    @NotNull
    private final String tag;

    @NotNull
    private final String packageName;

    @NotNull
    private volatile Level logLevel = Level.INFO;

    protected Logger2(@NotNull String tag, @NotNull String packageName) {
        this.tag = tag;
        this.packageName = packageName;
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @NotNull
    public final Level getLogLevel() {
        return this.logLevel;
    }

    /**
     * Subclasses may override to pass the level on to other loggers (AdsLogger does).
     */
    public void setLogLevel(@NotNull Level level) {
        this.logLevel = level;
    }

    /**
     * Same as setLogLevel, under the name the Unity plugins call.
     */
    public final void setLevel(@NotNull Level level) {
        setLogLevel(level);
    }

    public final boolean isLoggable(@NotNull Level level) {
        Level current = this.logLevel;
        if (current.intValue() == Level.OFF.intValue() || level.intValue() == Level.OFF.intValue()) {
            return false;
        }
        return level.intValue() >= current.intValue();
    }

    public final void verbose(@NotNull String message) {
        if (isLoggable(Level.FINEST)) {
            Log.v(this.tag, message);
        }
    }

    public final void debug(@NotNull String message) {
        if (isLoggable(Level.FINE)) {
            Log.d(this.tag, message);
        }
    }

    public final void info(@NotNull String message) {
        if (isLoggable(Level.INFO)) {
            Log.i(this.tag, message);
        }
    }

    /**
     * Plain log line, written at INFO.
     */
    public final void log(@NotNull String message) {
        info(message);
    }

    /**
     * An ad or UI event (click, close, impression), written at INFO with an "[event]" prefix.
     */
    public final void event(@NotNull String message) {
        info("[event] " + message);
    }

    public final void warning(@NotNull String message) {
        if (isLoggable(Level.WARNING)) {
            Log.w(this.tag, message);
        }
    }

    public final void warn(@NotNull String message) {
        warning(message);
    }

    public final void error(@NotNull String message) {
        error(message, null);
    }

    public final void error(@NotNull String message, @Nullable Throwable error) {
        if (isLoggable(Level.SEVERE)) {
            if (error != null) {
                Log.e(this.tag, message, error);
            } else {
                Log.e(this.tag, message);
            }
        }
    }

    public final void logError(@NotNull String message) {
        error(message, null);
    }

    public final void logError(@NotNull String message, @Nullable Throwable error) {
        error(message, error);
    }

    @NotNull
    @Override
    public String toString() {
        return this.tag + " (" + this.packageName + ", " + this.logLevel + ')';
    }
}
