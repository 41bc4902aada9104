/*
 * Turns a SeasonImageDialog into a DialogPack. The image is scaled by the display density and
 * loaded as a drawable for the given level. The title and description are looked up as resource
 * names.
 */
package app.level.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public final class SeasonImageMapKt {
	@NotNull
	public static final DialogPack toDialogItem(@NotNull SeasonImageDialog $this$map, int level, @NotNull Context cnt) {
		Resources resources = cnt.getResources();
		float scale = resources.getDisplayMetrics().density;
		TileLayoutDto tiles = $this$map.getImage();
		Drawable drawable;
		// With no image, or when scaling yields no sprite, the dialog is built without a drawable
		// and keeps its text.
		if (tiles != null) {
			TileSprite sprite = TileScalerKt.scaleTile(tiles, scale);
			drawable = sprite != null ? BitmapUtils.safeLoadDrawable(level, cnt, sprite) : null;
		} else {
			drawable = null;
		}

		String title = BitmapUtils.getStringByName(cnt, $this$map.getTitle());
		String description = BitmapUtils.getStringByName(cnt, $this$map.getDescription());
		return new DialogPack(title, description, drawable);
	}
}
