package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrafen.config.unity.ConfigPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The Unity host's config plug-in: the host hears of the config and reads its extended params. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ConfigPluginTest extends BackendRunning {
    @Test
    public void theHostHearsOfTheConfigAndReadsItsParams() {
        Screens.firstStart();
        ConfigPlugin.ConfigInit("{\"unityObject\":\"ConfigHost\"}");
        String messages = Screens.unityMessages("ConfigHost", "ConfigHost.EConfigUpdated({})");
        assertTrue(messages, messages.contains("ConfigHost.EConfigUpdated({})"));
        // A param that the config's extended params lack reads as empty.
        assertEquals("", ConfigPlugin.ConfigGetParam("{\"param\":\"no_such_param\"}"));
    }
}
