package app.level.generator;

import app.level.config.SectionType;

/**
 * Таблицы соответствия типов секций для switch.
 */
public final class SectionSwitchMap
{
    /**
     * Maps a SectionType ordinal to a switch case label: BOARD, COLUMN, ROW and BLOCK get 1 to 4.
     * Constants not listed stay 0.
     */
    public static final int[] $SwitchMap$app$level$config$SectionType = new int[SectionType.values().length];
    public static final int[] $SwitchMap$app$level$config$SectionType$;

    static
    {
        $SwitchMap$app$level$config$SectionType[ SectionType.BOARD.ordinal() ] = 1;
        SectionType column = SectionType.COLUMN;
        $SwitchMap$app$level$config$SectionType[ column.ordinal() ] = 2;
        SectionType row = SectionType.ROW;
        $SwitchMap$app$level$config$SectionType[ row.ordinal() ] = 3;
        SectionType block = SectionType.BLOCK;
        $SwitchMap$app$level$config$SectionType[ block.ordinal() ] = 4;
        // The second table leaves BOARD out, so BOARD maps to 0 here and falls to the default
        // branch.
        $SwitchMap$app$level$config$SectionType$ = new int[SectionType.values().length];
        $SwitchMap$app$level$config$SectionType$[ column.ordinal() ] = 1;
        $SwitchMap$app$level$config$SectionType$[ row.ordinal() ] = 2;
        $SwitchMap$app$level$config$SectionType$[ block.ordinal() ] = 3;
    }
}
