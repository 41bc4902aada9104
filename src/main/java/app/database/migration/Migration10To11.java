package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration10To11 extends g.a0.t.a {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // Existing rows get pauses = 0 from the DEFAULT.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN pauses INTEGER DEFAULT 0");
    }
}
