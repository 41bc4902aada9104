/*
 * Supplies the current ad's info, or null when there is none.
 */
package app.ads.model;

import org.jetbrains.annotations.Nullable;

public interface AdInfoProvider {

    @Nullable
    AdInfo getCurrentAdInfo();
}
