package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration12To13 extends g.a0.t.a {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // Existing rows get seasonId = 0 from the DEFAULT.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN seasonId INTEGER DEFAULT 0");
    }
}
