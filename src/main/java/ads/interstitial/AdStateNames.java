/*
 * A source-retained annotation type that holds a nested mapper from ad state codes to readable
 * names. It also exposes the mapper's single shared instance as a constant. The codes 0 to 7 are
 * the same ones the interstitial controller checks in an ad's state stream.
 */
package ads.interstitial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface AdStateNames {

    final class StateNameMapper {

        public static final StateNameMapper INSTANCE = new StateNameMapper();


        @NotNull public String nameOf(int state) {
            switch (state) {
                case 0:
                    return "IDLE";
                case 2:
                    return "SHOW_REQUESTED";
                case 3:
                    return "PLAYING";
                case 5:
                    return "CLICKED";
                case 6:
                    return "CLOSED";
                case 1:
                    return "EXPIRED";
                case 7:
                    return "DESTROYED";
                case 4:
                    return "PLAYBACK_ERROR";
                default:
                    // Any code outside 0 to 7 gets this fixed text instead of an exception.
                    return "Not Implemented!";
            }
        }
    }

    @NotNull StateNameMapper stateNames = StateNameMapper.INSTANCE;
}
