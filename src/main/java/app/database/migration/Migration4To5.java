package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration4To5 extends g.a0.t.a {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // Existing rows get chain = 0 from the DEFAULT.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN chain INTEGER DEFAULT 0");
    }
}
