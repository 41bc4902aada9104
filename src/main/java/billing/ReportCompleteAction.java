/*
 * Stateless Action that writes an info line to BillingModule when PurchaseReporter's report
 * Completable finishes.
 */
package billing;

import h.e.f.module.BillingModule;

import io.reactivex.functions.Action;

public final class ReportCompleteAction implements Action {

    public static final ReportCompleteAction INSTANCE = new ReportCompleteAction();

    @Override
    public final void run() {
        BillingModule.INSTANCE.info("ReportApi onComplete");
    }
}
