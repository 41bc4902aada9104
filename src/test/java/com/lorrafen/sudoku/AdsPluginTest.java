/*
 * Inits the ads plug-in with the host object's name and turns the interstitial on. It then waits
 * for two host messages and for the start_level placement to be cached.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import com.lorrafen.ads.unity.AdsPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The Unity host's ads plug-in: the host hears that the ads SDK started and the interstitial's state. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdsPluginTest extends BackendRunning {
    @Test
    public void theHostHearsTheSdkStartAndTheInterstitialState() {
        Screens.firstStart();
        // The unityObject value becomes the prefix of each message, as AdsHost. in the checks
        // shows.
        AdsPlugin.AdsInit("{\"unityObject\":\"AdsHost\"}");
        AdsPlugin.EnableInterstitial();
        String messages = Screens.unityMessages("AdsHost", "AdsHost.EASdkInitialized({})");
        assertTrue(messages, messages.contains("AdsHost.EASdkInitialized({})"));
        messages = Screens.unityMessages("AdsHost", "EAInterstitialStateChanged");
        // Only the message's start is matched, so any state value passes.
        assertTrue(messages, messages.contains("AdsHost.EAInterstitialStateChanged({\"state\":"));
        // The BidMachine stand-in fills the interstitial.
        Screens.until("the interstitial cached", () -> AdsPlugin.IsInterstitialCached("start_level"),
                cached -> cached);
    }
}
