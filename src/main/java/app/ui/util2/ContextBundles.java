/*
 * Builds activity-launch option bundles that carry a pair of custom enter and exit animation
 * resources from AttrIds. Each method chooses a different pairing of those ids, and the result of
 * toBundle may be null.
 */
package app.ui.util2;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import app.res.AttrIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextBundles {
    public static final ContextBundles INSTANCE = new ContextBundles();

    @Nullable
    public static final Bundle fetchBundle(@NotNull Context cnt) {
        return ActivityOptionsCompat.makeCustomAnimation(cnt, AttrIds.bundleData, AttrIds.bundleName).toBundle();
    }

    @Nullable
    public static final Bundle fetchMainBundle(@NotNull Context cnt) {
        return ActivityOptionsCompat.makeCustomAnimation(cnt, AttrIds.bundleData_0, AttrIds.bundleName_0).toBundle();
    }

    @Nullable
    public final Bundle fetchSecondaryBundle(@NotNull Context cnt) {
        // Mixes the two pairs: the enter animation comes from fetchBundle and the exit animation
        // from fetchMainBundle.
        return ActivityOptionsCompat.makeCustomAnimation(cnt, AttrIds.bundleData, AttrIds.bundleName_0).toBundle();
    }
}
