/*
 * Stateless Action that logs through BillingModule once the ad ID pair arrives, just before
 * PurchaseReporter starts sending purchases.
 */
package billing;

import h.e.f.module.BillingModule;

import io.reactivex.functions.Action;

public final class RequiredIdsFoundAction implements Action {

    public static final RequiredIdsFoundAction INSTANCE = new RequiredIdsFoundAction();

    @Override
    public final void run() {
        BillingModule.INSTANCE.info("Required IDs found");
    }
}
