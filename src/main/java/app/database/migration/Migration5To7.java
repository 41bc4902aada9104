package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration5To7 extends g.a0.t.a {
    public Migration5To7() {
        // This step goes straight from version 5 to 7.
        super(5, 7);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // Existing rows get 0 in both new columns.
        database.P0("ALTER TABLE SudokuGame ADD COLUMN mistakesCount INTEGER DEFAULT 0");
        database.P0("ALTER TABLE SudokuGame ADD COLUMN mistakesCountAll INTEGER DEFAULT 0");
    }
}
