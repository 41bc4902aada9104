/*
 * Turns a ColorDto into an Android Drawable: a solid ColorDrawable when there is no gradient,
 * otherwise a top-to-bottom gradient. That gradient uses the weights as stop positions when they
 * match the colors one for one, and otherwise spreads the colors evenly.
 */
package app.level.config;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import org.jetbrains.annotations.NotNull;

public final class DrawableFactoryKt {
	@NotNull
	public static final Drawable createDrawable(@NotNull final ColorDto $this$getDrawable) {
		Drawable drawable;

		String[] gradient;
		// A null gradient is treated like an empty array, so both fall through to the single-color
		// branch.
		if (($this$getDrawable.getGradient() != null ? $this$getDrawable.getGradient() : new String[0]).length == 0) {
			String color;

			if ($this$getDrawable.getColor() != null) {
				color = $this$getDrawable.getColor();
			} else {
				color = null;
			}

			// A null color gives 0, a fully transparent drawable; a string Color.parseColor cannot
			// read throws IllegalArgumentException here.
			drawable = new ColorDrawable(color != null ? Color.parseColor(color) : 0);
		} else {
			gradient = $this$getDrawable.getGradient();
			final int[] colors = new int[gradient.length];
			int index = 0;

			// Each gradient string is parsed in order, so one unreadable entry fails the whole
			// call.
			for(int count = colors.length; index < count; ++index) {
				colors[index] = Color.parseColor($this$getDrawable.getGradient()[index]);
			}

			// Weights are used only when non-null and the same length as the gradient, e.g. two
			// colors with weights [0, 1]; weights [0.5] against two colors falls back to
			// GradientDrawable.
			if ($this$getDrawable.getWeights() != null && $this$getDrawable.getWeights().length == $this$getDrawable.getGradient().length) {
				PaintDrawable paintDrawable = new PaintDrawable();
				paintDrawable.setShape(new RectShape());
				paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
					@Override
					@NotNull
					public Shader resize(int width, int height) {
						// Rebuilt on every resize so the gradient spans from y 0 to the drawable's
						// current height.
						return new LinearGradient(0.0F, 0.0F, 0.0F, (float)height, colors, $this$getDrawable.getWeights(), Shader.TileMode.REPEAT);
					}
				});
				drawable = paintDrawable;
			} else {
				drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			}
		}

		return drawable;
	}
}
