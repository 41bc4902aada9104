/*
 * Runs under a plain Application and checks that the app's own string resolves, and that the app
 * theme supplies appcompat's colorPrimary. Together these show that both the app's and the
 * libraries' resources reach the test.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R and resources.ap_, made by aapt from src/main/res and the AARs, reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Sudoku", app.getString(R.string.app_name));
        app.setTheme(R.style.AppTheme);
        TypedValue value = new TypedValue();
        // resolveAttribute returns true only when the theme, or a theme it inherits from, defines
        // the attribute.
        assertEquals(true, app.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
    }
}
