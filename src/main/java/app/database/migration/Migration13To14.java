package app.database.migration;

import org.jetbrains.annotations.NotNull;

import app.level.config.GridTarget;

public final class Migration13To14 extends g.a0.t.a {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // Existing rows get the enum constant's name as their target.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN target TEXT DEFAULT '" + GridTarget.BOARD.name() + '\'');
    }
}
