package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration3To4 extends g.a0.t.a {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void a(@NotNull g.c0.a.b database) {
        // IF EXISTS keeps a database without DcMapping from failing.
        database.P0("DROP TABLE IF EXISTS DcMapping");
    }
}
