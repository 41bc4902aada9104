/*
 * Builds the banner display data from an optional season config: the badge colour, a radial
 * gradient background with rounded corners, and the coming-soon text. A null config still yields a
 * result, with colour 0 and a plain GradientDrawable.
 */
package app.level.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.Collection;

import com.lorrafen.sudoku.R;
import app.ui.util.ContextStringsKt;
import app.ui.util2.ContextUtilsKt;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonBannerFactory {
    @NotNull
    public final Context context;

    public SeasonBannerFactory(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public final SeasonInfoExtra2 createBannerInfo(@Nullable SeasonInfoExtra cfg) {
        String[] background = cfg != null ? cfg.getRadialGradientBannerBg() : null;
        Integer radius = cfg != null ? cfg.getGradientRadius() : null;
        return new SeasonInfoExtra2(
                BitmapUtils.parseColorOrDefault(cfg != null ? cfg.getTopBadgeBg() : null),
                createGradient(background, radius),

                // mask 2: the fallback argument takes its default value
                ContextStringsKt.getStringOrDefault(this.context,
                        cfg != null ? cfg.getComingSoonDescription() : null, "")
        );
    }

    public final GradientDrawable createGradient(String[] gradient, Integer radiusInDp) {
        // A null array gives a bare drawable with no colours and no corner radius.
        if (gradient == null) {
            return new GradientDrawable();
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);

        // Centres the radial gradient horizontally on the top edge.
        gd.setGradientCenter(0.5f, 0f);

        Collection<Integer> colors = new ArrayList<>(gradient.length);
        for (String color : gradient) {
            // Colour.parseColor throws on a malformed entry, and nothing here catches it.
            colors.add(Color.parseColor(color));
        }
        gd.setColors(CollectionsKt.toIntArray(colors));
        // A missing radius defaults to 120 dp, converted to pixels for the current display.
        gd.setGradientRadius(ContextUtilsKt.dpToPx(context, radiusInDp != null ? radiusInDp : 120));
        Resources resources = this.context.getResources();
        // getDimension already returns pixels, so no further conversion is applied.
        float corners = resources.getDimension(R.dimen.banner_corner_radius);
        gd.setCornerRadius(corners);
        return gd;
    }
}
