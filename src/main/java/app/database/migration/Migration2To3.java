package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration2To3 extends g.a0.t.a {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // These columns have no DEFAULT, so existing rows hold NULL in all three.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN commandStack BLOB");
        database.P0("ALTER TABLE SudokuGame ADD COLUMN attempt INTEGER");
        database.P0("ALTER TABLE SudokuGame ADD COLUMN mistakesLimit INTEGER");
    }
}
