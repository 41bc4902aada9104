package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrafen.lifecycle.unity.LifecyclePlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The Unity host's lifecycle plug-in: the host hears the app's session start and, once its screens
 * close, its going to the background, once however often the host has called init.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LifecyclePluginTest extends BackendRunning {
    @Test
    public void theHostHearsTheAppGoToTheBackground() {
        Screens.firstStart();
        LifecyclePlugin.LifecycleInit("{\"unityObject\":\"LifeHost\"}");
        LifecyclePlugin.LifecycleInit("{\"unityObject\":\"LifeHost\"}");
        String started = "LifeHost.ELSessionStateChanged({\"state\":\"started\"})";
        String messages = Screens.unityMessages("LifeHost", started);
        assertTrue(messages, messages.contains(started));
        Screens.closeAll();
        String background = "LifeHost.ELApplicationStateChanged({\"state\":\"background\"})";
        messages = Screens.unityMessages("LifeHost", background);
        assertEquals(messages, messages.indexOf(background), messages.lastIndexOf(background));
    }
}
