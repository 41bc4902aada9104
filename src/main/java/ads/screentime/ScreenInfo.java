/*
 * Screen change listener that also exposes the current and previous screen names.
 */
package ads.screentime;

import org.jetbrains.annotations.Nullable;

public interface ScreenInfo extends ScreenChangeListener {

    @Nullable
    String getCurrentScreen();

    @Nullable
    String getPreviousScreen();
}
