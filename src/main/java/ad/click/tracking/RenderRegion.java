/*
 * Models a region as one of two variants: the shared EmptyRegion instance, which carries no data,
 * and CornerRegion, a value holding horizontal and vertical alignment codes plus a dimension
 * resource id. CornerRegion compares and hashes by all three ints, so two regions built from the
 * same values are interchangeable as map keys.
 */
package ad.click.tracking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RenderRegion {
    public RenderRegion() {
    }

    /**
     * Takes a marker argument only to delegate to the no-arg constructor; both variants pass null
     * to it.
     */
    public RenderRegion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class EmptyRegion extends RenderRegion {

        @NotNull
        public static final EmptyRegion INSTANCE = new EmptyRegion();

        public EmptyRegion() {
            super(null);
        }
    }

    public static final class CornerRegion extends RenderRegion {
        public final int dimenResId;
        public final int horizontalAlignment;
        public final int verticalAlignment;

        public CornerRegion(int horizontalAlignment, int verticalAlignment, int dimenResId) {
            super(null);
            this.horizontalAlignment = horizontalAlignment;
            this.verticalAlignment = verticalAlignment;
            this.dimenResId = dimenResId;
        }

        public final int getDimenResId() {
            return this.dimenResId;
        }

        public final int getHorizontalAlignment() {
            return this.horizontalAlignment;
        }

        public final int getVerticalAlignment() {
            return this.verticalAlignment;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                return (obj instanceof CornerRegion) && this.horizontalAlignment == ((CornerRegion) obj).horizontalAlignment && this.verticalAlignment == ((CornerRegion) obj).verticalAlignment && this.dimenResId == ((CornerRegion) obj).dimenResId;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31; for alignments 1 and 2 and resource id
            // 3 the hash is (1*31+2)*31+3 = 1026.
            return (((this.horizontalAlignment * 31) + this.verticalAlignment) * 31) + this.dimenResId;
        }

        @Override
        @NotNull
        public String toString() {
            return "CornerRegion(horizontalAlignment=" + this.horizontalAlignment + ", verticalAlignment=" + this.verticalAlignment + ", dimenResId=" + this.dimenResId + ")";
        }
    }
}
