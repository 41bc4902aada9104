/*
 * Converts a theme's level medal layout into a LevelDto scaled by a factor.
 */
package app.level.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LevelScalerKt {
	@NotNull
	public static final LevelDto scaleLevel(@NotNull LevelMedalDto $this$map, final float factor) {
		// Multiplies a coordinate by factor and casts back to int, which drops the fraction, e.g.
		// width 101 at factor 0.5 gives 50.
		final class Scaler extends Lambda implements Function1 {
			public final int scale(int $this$scale) {
				return (int)((float)$this$scale * factor);
			}

			@Override
			public Object invoke(Object value) {
				return this.scale(((Number)value).intValue());
			}

			Scaler() {
				super(1);
			}
		}

		Function1<Integer, Integer> scaler = new Scaler();
		// Only offsetX, offsetY, width and height go through the scaler; path, name, flags and
		// gravity are copied unchanged, and the medal's level becomes levelNumber.
		return new LevelDto(
				$this$map.getSubPath(),
				$this$map.getName(),
				$this$map.isLegacy(),
				$this$map.getGravity(),
				((Number)scaler.invoke($this$map.getOffsetX())).intValue(),
				((Number)scaler.invoke($this$map.getOffsetY())).intValue(),
				((Number)scaler.invoke($this$map.getWidth())).intValue(),
				((Number)scaler.invoke($this$map.getHeight())).intValue(),
				$this$map.isMemoryOptimization(),
				$this$map.getLevel()
		);
	}
}
