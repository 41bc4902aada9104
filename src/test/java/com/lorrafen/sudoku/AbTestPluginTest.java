/*
 * Calls the A/B plug-in's static entry points in host order after a first start: init, a read, an
 * apply, a second read, then a look at the messages sent to the host.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrafen.abtest.unity.AbTestPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The Unity host's A/B test plug-in: a group that the host applies is kept, read back and announced. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AbTestPluginTest extends BackendRunning {
    @Test
    public void anAppliedGroupIsReadBackAndAnnounced() {
        Screens.firstStart();
        AbTestPlugin.AbTestInit("{\"unityObject\":\"AbHost\"}");
        // A test with no applied group reads back as an empty string, not null.
        assertEquals("", AbTestPlugin.GetAbTestGroup("hint_price"));
        AbTestPlugin.ApplyAbGroup("hint_price", "b");
        assertEquals("b", AbTestPlugin.GetAbTestGroup("hint_price"));
        String messages = Screens.unityMessages("AbHost", "\"hint_price\":\"b\"");
        // Only the message's start is matched, so other groups may follow in the same JSON.
        assertTrue(messages, messages.contains("AbHost.EABTestUpdated({\"hint_price\":\"b\""));
    }
}
