/*
 * Measures the default display through the WindowManager from ContextServicesKt, giving either the
 * area the app can use or the full physical size. Both return null when no WindowManager is
 * returned.
 */
package app.device;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisplayKt {

    @Nullable
    public static final Point getAppResolution(@NotNull Context $this$resolutionApp) {
        WindowManager windowManager = ContextServicesKt.getWindowManager($this$resolutionApp);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            // getSize can leave out system decorations such as a navigation bar, so it can be
            // smaller than getRealResolution.
            display.getSize(size);
            return size;
        }
        return null;
    }

    @Nullable
    public static final Point getRealResolution(@NotNull Context $this$resolutionReal) {
        WindowManager windowManager = ContextServicesKt.getWindowManager($this$resolutionReal);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            return size;
        }
        return null;
    }

}
