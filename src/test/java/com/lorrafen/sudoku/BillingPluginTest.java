/*
 * Drives the store plug-in's static entry points as the Unity host would, and checks the messages
 * sent back to the host object named at init. Init must run first, since it names the receiving
 * object StoreHost, which every later message check uses as its prefix.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import com.lorrafen.billing.unity.BillingPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The Unity host's store plug-in: with no store on this device, the host hears that loading and buying failed. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BillingPluginTest extends BackendRunning {
    @Test
    public void loadingAndBuyingFailWithoutAStore() {
        Screens.firstStart();
        // The init JSON lists remove_ads as non-consumable and names StoreHost as the object that
        // hears the results.
        BillingPlugin.EasyStoreInit("{\"unityObject\":\"StoreHost\",\"appKey\":\"host-key\","
                + "\"nonconsumable\":[\"remove_ads\"]}");
        BillingPlugin.EasyStoreLoad("{\"productIds\":[\"remove_ads\"]}");
        // Each failure message is awaited before the next call, so the buy's message is checked
        // only after the load's failure has arrived.
        String messages = Screens.unityMessages("StoreHost", "StoreHost.ESProductsRequestFailed(");
        assertTrue(messages, messages.contains("StoreHost.ESProductsRequestFailed("));
        BillingPlugin.EasyStoreBuy("{\"productId\":\"remove_ads\"}");
        messages = Screens.unityMessages("StoreHost", "StoreHost.ESPaymentTransactionFailed(");
        assertTrue(messages, messages.contains("StoreHost.ESPaymentTransactionFailed("));
    }
}
