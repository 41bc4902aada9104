/*
 * Maps a Play Billing response code to a fixed English description, for example USER_CANCELED to
 * "User pressed back or canceled a dialog". Codes the switch does not list fall through to
 * "unknown". The class holds no state, so its single instance can be shared by any caller.
 */
package app.billing.message;

import com.android.billingclient.api.BillingClient;

import org.jetbrains.annotations.NotNull;

public final class BillingMessages {
    public static final BillingMessages INSTANCE = new BillingMessages();

    @NotNull
    public final String messageFor(int code) {
        String message;
        switch (code) {
            // OK is mapped too, so callers can pass any result code without first checking for
            // success.
            case BillingClient.BillingResponseCode.OK:
                message = "Success";
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                message = "The request has reached the maximum timeout before Google Play responds";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                message = "Requested feature is not supported by Play Store on the current device";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                message = "Play Store service is not connected now - potentially transient state";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                message = "User pressed back or canceled a dialog";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                message = "Network connection is down";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                message = "Billing API version is not supported for the type requested";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                message = "Requested product is not available for purchase";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                message = "Developer error";
                break;
            case BillingClient.BillingResponseCode.ERROR:
                message = "Fatal error during the API action";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                message = "Failure to purchase since item is already owned";
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                message = "Failure to consume since item is not owned";
                break;
            // Unlisted values give the lowercase "unknown" instead of throwing, so the method
            // always returns a non-null string, even for a negative or out-of-range code.
            default:
                message = "unknown";
                break;
        }
        return message;
    }
}
