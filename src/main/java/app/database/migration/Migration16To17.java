package app.database.migration;

import org.jetbrains.annotations.NotNull;

import app.analytics2.CrashReporter;

public final class Migration16To17 extends g.a0.t.a {
    public final String defaultGameType;

    public Migration16To17(@NotNull String defaultGameType) {
        super(16, 17);
        this.defaultGameType = defaultGameType;
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        try {
            // Existing rows take defaultGameType as their type.
            database.P0("ALTER TABLE SudokuGame ADD COLUMN type TEXT NOT NULL DEFAULT '" + this.defaultGameType + '\'');
            // GameLevel keeps only id and complexity; data, solution, reserved and isChecked are
            // dropped with their values.
            database.P0("CREATE TABLE GameLevel_ ('id' INTEGER NOT NULL, 'complexity' TEXT  NOT NULL, PRIMARY KEY('id', 'complexity'))");
            database.P0("INSERT INTO GameLevel_ (id, complexity) SELECT IFNULL(id, 0), IFNULL(complexity, '') FROM GameLevel");
            database.P0("DROP TABLE GameLevel");
            database.P0("ALTER TABLE GameLevel_ RENAME TO GameLevel");
        } catch (Exception e) {
            // Errors are reported as non-fatal and not rethrown.
            CrashReporter.reportNonFatal(e);
        }
    }
}
