/*
 * Checked exception carrying an integer code beside its message; toString shows only the code. The
 * companion builds one from a code alone, taking the message from BillingMessages. It can also
 * convert any Throwable: a BillingException is returned as it is, and anything else is wrapped
 * under code 5 with its message.
 */
package h.e.f.exception;

import app.billing.message.BillingMessages;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class BillingException extends Exception {

    public BillingException(int code, String message, DefaultConstructorMarker marker) {
        this(code, message);
    }

    // Bit 2 of the mask means no message was given: the default one for the code is used.
    public BillingException(int code, String message, int mask, DefaultConstructorMarker marker) {
        // Example: createFromCode(7) passes mask 2, so the null message is ignored and
        // messageFor(7) is used; with a mask lacking bit 2 the given message is kept.
        this(code, (mask & 2) != 0 ? BillingMessages.INSTANCE.messageFor(code) : message);
    }

    public final int code;

    public final int getCode() {
        return code;
    }

    public BillingException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    @NotNull
    public String toString() {
        return "BillingException{code=" + this.code + '}';
    }

    public static final class Companion {
        @NotNull
        public final BillingException createFromCode(int code) {
            return new BillingException(code, null, 2, null);
        }

        @NotNull
        public final BillingException fromThrowable(@NotNull Throwable throwable) {
            // The wrapped throwable is not set as the cause; only its message is kept.
            return throwable instanceof BillingException ? (BillingException) throwable : new BillingException(5, throwable.getMessage(), null);
        }

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final BillingException.Companion companion = new BillingException.Companion(null);

    @NotNull
    public static final BillingException fromThrowable(@NotNull Throwable throwable) {
        return companion.fromThrowable(throwable);

    }
}
