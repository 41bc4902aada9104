/*
 * Maps each GridTarget to a fixed text label and to a theme attribute id for its board icon. An
 * unhandled constant throws NoWhenBranchMatchedException in both mappings.
 */
package app.level.config;

import org.jetbrains.annotations.NotNull;

import com.lorrafen.sudoku.R;
import kotlin.NoWhenBranchMatchedException;

public final class TargetUtilsKt {
    @NotNull
    public static final String getLogName(@NotNull GridTarget $this$logName) {
        String name;
        //noinspection EnhancedSwitchMigration
        switch ($this$logName) {
            case BOARD:
                // The labels are kept exactly as written: ROW gives plural "rows", while COLUMN
                // gives singular "column".
                name = "classic";
                break;
            case ROW:
                name = "rows";
                break;
            case COLUMN:
                name = "column";
                break;
            case BLOCK:
                name = "block";
                break;
            default:
                // This is reached only by a constant without a case above.
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }

    public static final int getBoardIconAttr(@NotNull GridTarget $this$boardIconAttr) {
        int attr;
        //noinspection EnhancedSwitchMigration
        switch ($this$boardIconAttr) {
            case BOARD:
                // 0 is not a valid resource id, so callers must check for it before resolving an
                // icon for BOARD.
                attr = 0;
                break;
            case ROW:
                attr = R.attr.boardIconRow;
                break;
            case COLUMN:
                attr = R.attr.boardIconColumn;
                break;
            case BLOCK:
                attr = R.attr.boardIconBlock;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return attr;
    }
}
