/*
 * Uploads stored purchase history to a server. It waits first for AdIdManager's ID pair, then
 * sends each history emission while the network is connected. The constructor takes the HTTP
 * client from ConnectionManager and builds both serializers once. reportPurchases returns a
 * Completable that does nothing until subscribed. Each batch goes through a new
 * PurchaseUploadClient and is consumed from storage only when that upload completes.
 */
package billing;

import android.content.Context;

import h.e.f.module.BillingModule;
import h.e.f.storage.PurchaseStorage;
import app.billing.web.PurchaseUploadClient;

import com.lorrafen.billing.web.PurchaseInfoSerializer;
import com.lorrafen.web.utils.DeviceInfoSerializer;

import app.adid.AdIdManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.consentinfo.ConnectionHelper;
import app.consentinfo.ConnectionManager;
import device.info.DeviceInfo;

public final class PurchaseReporter extends ConnectionHelper {

    public final PurchaseStorage settings;

    public final OkHttpClient httpClient;

    public final DeviceInfoSerializer deviceInfoSerializer;

    public final PurchaseInfoSerializer purchaseInfoSerializer;

    public PurchaseReporter(
            @NotNull Context context,
            @NotNull ConnectionManager connectionManager,
            @NotNull PurchaseStorage settings
    ) {
        super(context, connectionManager);
        this.settings = settings;
        httpClient = connectionManager.getHttpClient();
        deviceInfoSerializer = new DeviceInfoSerializer(new DeviceInfo(context));
        purchaseInfoSerializer = new PurchaseInfoSerializer();
    }

    /** Sends the stored purchases to the server once the required IDs are available. */
    @NotNull
    public final Completable reportPurchases() {
        BillingModule.INSTANCE.info("Call reportApi");

        Completable reportCompletable = settings
                .historyStream()
                .filter(purchases -> connectionManager.isNetworkConnected())
                .observeOn(Schedulers.io())
                .doOnNext(purchases -> {
                    BillingModule.INSTANCE.info("ReportApi. Sending " + purchases);

                    PurchaseUploadClient purchaseUploader = new PurchaseUploadClient(context, httpClient, purchaseInfoSerializer, deviceInfoSerializer);
                    purchaseUploader
                            .uploadPurchases(purchases)
                            .doOnComplete(() -> {
                                BillingModule.INSTANCE.info("ReportApi. Sending complete. Saving");
                                settings.consumeHistory(purchases);
                            })
                            .onErrorComplete()
                            .blockingAwait();
                })
                .ignoreElements()
                .onErrorComplete()
                .doOnComplete(ReportCompleteAction.INSTANCE);

        return AdIdManager.getInstance()
                .awaitAdIdPair()
                .doOnComplete(RequiredIdsFoundAction.INSTANCE)
                .andThen(reportCompletable);
    }
}
