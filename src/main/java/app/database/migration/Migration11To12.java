package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration11To12 extends g.a0.t.a {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // Existing rows get zoomFieldAmount = 0 from the DEFAULT.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN zoomFieldAmount INTEGER DEFAULT 0");
    }
}
