/*
 * Receives the newly shown screen name; null is allowed.
 */
package ads.screentime;

import org.jetbrains.annotations.Nullable;

public interface ScreenChangeListener {

    void onScreenChanged(@Nullable String screen);
}
