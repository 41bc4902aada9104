package h.e.f.events;

import h.e.f.exception.BillingException;
import app.billing.message.BillingMessages;

import org.jetbrains.annotations.NotNull;

/**
 * Extension of the base event with error codes and error messages.
 */
public class BillingErrorEvent extends BillingEvent {

    /**
     * Same code as the "errorCode" param, kept as an int for callers that branch on it.
     */
    public final int errorCode;

    /**
     * @param name name of the event
     * @param exception error to show
     */
    public BillingErrorEvent(@NotNull String name, @NotNull BillingException exception) {
        super(name);
        errorCode = exception.getCode();
        getParams().put("errorCode", String.valueOf(exception.getCode()));
        String message = exception.getMessage();
        // A null exception message is stored as an empty description, so this param is always
        // present.
        getParams().put("errorDescription", message != null ? message : "");
    }

    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * @param name name of the event
     * @param errorCode error to show
     */
    public BillingErrorEvent(@NotNull String name, int errorCode) {
        super(name);
        this.errorCode = errorCode;
        getParams().put("errorCode", String.valueOf(errorCode));
        // With only a code, the description is the default message for that code.
        getParams().put("errorDescription", BillingMessages.INSTANCE.messageFor(errorCode));
    }
}
