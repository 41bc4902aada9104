package h.e.f.module;

import app.sdk.log.Logger2;

/**
 * BillingModule can be used to handle logs in billing.
 */
public final class BillingModule extends Logger2 {

    /**
     * Single shared logger that receives the storage's save and sync messages.
     */
    public final static BillingModule INSTANCE = new BillingModule();

    public BillingModule() {
        super("BillingModule", "com.lorrafen.billing");
    }
}
