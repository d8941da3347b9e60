package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import u1.g0_2;

public final class ListWriteCallable implements Callable {
    public final List items;
    public final int mode;

    public ListWriteCallable(SchoolsDao dao, List payload, int kind) {
        this.mode = kind;
        this.dao = dao;
        this.items = payload;
    }

    public final SchoolsDao dao;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                g0_2 database;
                database = dao.database;
                database.c();
                try {
                    hr.b_2 inserted = dao.insertion.J(items);
                    database.q();
                    return inserted;
                } finally {
                    database.l();
                }
            }
            default: {
                g0_2 database;
                database = dao.database;
                database.c();
                try {
                    dao.deletion.G(items);
                    database.q();
                    return fr.l_2.a;
                } finally {
                    database.l();
                }
            }
        }
    }
}
