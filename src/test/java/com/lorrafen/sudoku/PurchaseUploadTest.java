package com.lorrafen.sudoku;

import billing.BillingManager;
import com.android.billingclient.api.Purchase;
import com.lorrafen.billing.unity.BillingPlugin;
import h.e.f.storage.PurchaseStorage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The billing plug-in uploads the stored purchases to the backend's validator, then marks them sent. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PurchaseUploadTest extends BackendRunning {
    @Test
    public void aStoredPurchaseIsUploadedToTheValidator() throws Exception {
        Screens.firstStart();
        // As the Unity host starts the store: the key is the host's, and no purchase passes it here.
        BillingPlugin.EasyStoreInit("{\"appKey\":\"host-key\",\"nonconsumable\":[\"remove_ads\"]}");
        // Play's billing service is absent, so the test puts a purchase where the verified ones go.
        Field field = BillingManager.class.getDeclaredField("purchaseStore");
        field.setAccessible(true);
        PurchaseStorage store = (PurchaseStorage) field.get(BillingManager.getInstance());
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"remove_ads\","
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":true}", "signature"));
        store.savePurchases(purchases);
        Screens.until("the purchase at the validator", () -> String.join("\n", backend.received("purchases")),
                received -> received.contains("token-1"));
        // Once the upload is answered, the purchase counts as sent and is not uploaded again. (The
        // stored copy's flag is the one in Play's purchase, "acknowledged":true here, so the
        // history in memory is read.)
        Screens.until("the purchase marked sent", () -> sent(store), sent -> sent);
    }

    private static boolean sent(PurchaseStorage store) {
        java.util.Set<app.billing.message.CachedPurchase> history = store.historySubject.getValue();
        return !history.isEmpty() && history.iterator().next().getAcknowledged();
    }
}
