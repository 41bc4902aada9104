package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration7To8 extends g.a0.t.a {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        database.P0("ALTER TABLE SudokuGame ADD COLUMN score INTEGER DEFAULT 0");
        // Existing rows get 0 in both score and scoreTime.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN scoreTime LONG DEFAULT 0");
    }
}
