/*
 * Source-only annotation marking achievement row view types, with a singleton that turns a view
 * type into a span count for the three-column grid.
 */
package app.achievement;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TrophySpanSize {
    SpanSizeCalculator CALCULATOR = SpanSizeCalculator.INSTANCE;

    final class SpanSizeCalculator {
        public static final SpanSizeCalculator INSTANCE = new SpanSizeCalculator();

        // Titles (1) and dividers (2) fill the whole row, achievements (0) take one cell.
        public final int spanSize(@TrophySpanSize int viewType) {
            // Any type other than 1 or 2, unknown ones included, gets a single cell.
            return viewType != 0 && (viewType == 1 || viewType == 2) ? 3 : 1;
        }
    }
}
