package app.data.dao;

import java.util.concurrent.Callable;

import u1.g0_2;

public final class SetCheckedByIdCallable implements Callable {
    public final long id;
    public final int mode;

    public SetCheckedByIdCallable(SchoolsDao dao, long targetId, int kind) {
        this.mode = kind;
        this.dao = dao;
        this.id = targetId;
    }

    public final SchoolsDao dao;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                updateChecked();
                return fr.l_2.a;
            default:
                updateChecked();
                return fr.l_2.a;
        }
    }

    public final fr.l_2 updateChecked() {
        androidx.appcompat.view.menu.e_2 stmt;
        c2.i_2 statement;
        fr.l_2 out;
        fr.l_2 unit;
        g0_2 database;
        out = fr.l_2.a;
        switch (mode) {
            case 0:
                // mark checked
                stmt = dao.markCheckedStatement;
                statement = stmt.c();
                statement.o0(1, id);
                database = dao.database;
                database.c();
                try {
                    statement.K();
                    database.q();
                    unit = out;
                } finally {
                    database.l();
                    stmt.y(statement);
                }
                break;
            default:
                // mark unchecked
                stmt = dao.markUncheckedStatement;
                statement = stmt.c();
                statement.o0(1, id);
                database = dao.database;
                database.c();
                try {
                    statement.K();
                    database.q();
                    unit = out;
                } finally {
                    database.l();
                    stmt.y(statement);
                }
                break;
        }
        return unit;
    }
}
