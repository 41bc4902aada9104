/*
 * Holds two lookup tables, indexed by GridTarget ordinal, that give a case number for each section
 * kind; entries that are never assigned stay 0.
 */
package app.level.generator;

import app.level.config.GridTarget;

/**
 * Таблицы соответствия типов секций для switch.
 */
public final class SectionSwitchMap
{
    /**
     * BOARD, COLUMN, ROW and BLOCK map to 1, 2, 3 and 4.
     */
    public static final int[] $SwitchMap$app$level$config$SectionType = new int[GridTarget.values().length];
    public static final int[] $SwitchMap$app$level$config$SectionType$;

    static
    {
        $SwitchMap$app$level$config$SectionType[ GridTarget.BOARD.ordinal() ] = 1;
        GridTarget column = GridTarget.COLUMN;
        $SwitchMap$app$level$config$SectionType[ column.ordinal() ] = 2;
        GridTarget row = GridTarget.ROW;
        $SwitchMap$app$level$config$SectionType[ row.ordinal() ] = 3;
        GridTarget block = GridTarget.BLOCK;
        $SwitchMap$app$level$config$SectionType[ block.ordinal() ] = 4;
        // BOARD is left out here, so it reads 0, while COLUMN, ROW and BLOCK map to 1, 2 and 3.
        $SwitchMap$app$level$config$SectionType$ = new int[GridTarget.values().length];
        $SwitchMap$app$level$config$SectionType$[ column.ordinal() ] = 1;
        $SwitchMap$app$level$config$SectionType$[ row.ordinal() ] = 2;
        $SwitchMap$app$level$config$SectionType$[ block.ordinal() ] = 3;
    }
}
