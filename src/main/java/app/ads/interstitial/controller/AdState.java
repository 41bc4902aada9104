package app.ads.interstitial.controller;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * Source-only marker for the int states of a native ad (see BaseAd): 0 idle, 1 show requested,
 * 2 shown, 3 render failed, 4 clicked, 5 destroyed.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdState {
    @NotNull Names Companion = Names.INSTANCE;

    final class Names {
        public static final Names INSTANCE = new Names();

        /**
         * Unknown codes give a placeholder instead of throwing.
         */
        @NotNull
        public final String asString(int state) {
            switch (state) {
                case 0: return "IDLE";
                case 1: return "SHOW_REQUESTED";
                case 2: return "SHOWN";
                case 3: return "RENDER_FAILED";
                case 4: return "CLICKED";
                case 5: return "DESTROYED";
                default: return "Not Implemented!";
            }
        }
    }
}
