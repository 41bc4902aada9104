/*
 * Gson model of a colour pair stored as two nullable strings, background and foreground, with
 * value equality and hashing. The no-argument constructor goes through the mask constructor with
 * both bits set, so both fields start null before Gson fills them.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorPairDto {
	@SerializedName("background")
	@Nullable
	private final String background;
	@SerializedName("foreground")
	@Nullable
	private final String foreground;

	public ColorPairDto(@Nullable String background, @Nullable String foreground) {
		this.background = background;
		this.foreground = foreground;
	}

	@Nullable
	public final String getBackground() {
		return this.background;
	}

	@Nullable
	public final String getForeground() {
		return this.foreground;
	}

	// bits of mask select which arguments fall back to null
	public ColorPairDto(String background, String foreground, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : background, (mask & 2) != 0 ? null : foreground);
	}

	public ColorPairDto() {
		// Mask 3 has bits 1 and 2 set, so both background and foreground become null.
		this(null, null, 3, null);
	}

	@Override
	@NotNull
	public String toString() {
		return "ColorPairDto(background=" + this.background + ", foreground=" + this.foreground + ")";
	}

	@Override
	public int hashCode() {
		String background = this.background;
		// A null field counts as 0, so a DTO with both fields null hashes to 0. Otherwise the
		// result is the background hash times 31 plus the foreground hash.
		int result = (background != null ? background.hashCode() : 0) * 31;
		String foreground = this.foreground;
		return result + (foreground != null ? foreground.hashCode() : 0);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof ColorPairDto) {
				ColorPairDto dto = (ColorPairDto) other;
				// Intrinsics.areEqual treats two nulls as equal, so two empty DTOs compare equal.
				if (Intrinsics.areEqual(this.background, dto.background) && Intrinsics.areEqual(this.foreground, dto.foreground)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
