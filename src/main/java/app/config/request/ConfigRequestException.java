/*
 * Carries the HTTP status code and reason phrase of a failed config reply, with value equality
 * over both. ConfigApiRequest emits it, and ConfigLoader turns the code into a failure reason.
 */
package app.config.request;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigRequestException extends Exception {

    public final int code;
    @NotNull
    public final String message;

    public ConfigRequestException(int code, @NotNull String message) {
        // super() leaves Throwable's own message null; getMessage is overridden to return the
        // stored field, which toString also uses.
        super();
        this.code = code;
        this.message = message;
    }

    @Override
    @NotNull
    public String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }

    /**
     * Equal when this is the same object, or another ConfigRequestException with the same code and
     * message; cause and stack trace are ignored.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ConfigRequestException) {
                ConfigRequestException other = (ConfigRequestException) o;
                if (code == other.code && Objects.equals(getMessage(), other.getMessage())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Code times 31 plus the message hash; for example, code 404 with message "x" gives 12524
        // + 120 = 12644.
        int result = code * 31;
        String message = getMessage();
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ConfigRequestException(code=" + code + ", message=" + getMessage() + ")";
    }
}
