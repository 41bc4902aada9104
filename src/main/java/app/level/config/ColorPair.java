/*
 * Immutable value pair of two int colours, with value-based equality and hashing. The companion's
 * empty() gives a pair whose two colours are both 0.
 */
package app.level.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorPair {
	public static final ColorPair.Companion Companion = new ColorPair.Companion(null);
	public final int background;
	public final int foreground;

	public ColorPair(int background, int foreground) {
		this.background = background;
		this.foreground = foreground;
	}

	public final int getBackground() {
		return this.background;
	}

	public final int getForeground() {
		return this.foreground;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Identity short-circuits to true; otherwise another ColorPair is equal only when both
		// colours match.
		if (this != other) {
			if (other instanceof ColorPair) {
				ColorPair pair = (ColorPair) other;
				if (this.background == pair.background && this.foreground == pair.foreground) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Background times 31 plus foreground, for example (2, 3) hashes to 65.
		return this.background * 31 + this.foreground;
	}

	@Override
	@NotNull
	public String toString() {
		return "ColorPair(background=" + this.background + ", foreground=" + this.foreground + ")";
	}

	public static final class Companion {
		public Companion() {
		}

		@NotNull
		public final ColorPair empty() {
			return new ColorPair(0, 0);
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
