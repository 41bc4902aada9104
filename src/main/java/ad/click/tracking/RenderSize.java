/*
 * Immutable width and height pair that compares, hashes and prints by both values, for use as a
 * value object.
 */
package ad.click.tracking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RenderSize {
    public final int height;
    public final int width;

    public RenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof RenderSize) && this.width == ((RenderSize) obj).width && this.height == ((RenderSize) obj).height;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For width 2 and height 3 the hash is 2*31+3 = 65, while swapped values give 3*31+2 = 95,
        // so the order of the fields matters.
        return (this.width * 31) + this.height;
    }

    @Override
    @NotNull
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
