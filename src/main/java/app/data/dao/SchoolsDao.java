package app.data.dao;

import com.branelor.db.BlackHatDb;

import app.database.queries.DeletionAdapter;
import app.database.queries.InsertionAdapter;

import u1.g0_2;

public final class SchoolsDao extends SchoolDao {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }

    public SchoolsDao(BlackHatDb database) {
        super();
        InsertionAdapter insertion;
        DeletionAdapter deletion;
        UpdateCheckedStatement markChecked;
        UpdateCheckedStatement markUnchecked;
        this.database = database;
        insertion = new InsertionAdapter(this, database, 8);
        this.insertion = insertion;
        deletion = new DeletionAdapter(this, database, 4);
        this.deletion = deletion;
        markChecked = new UpdateCheckedStatement(database, 0);
        this.markCheckedStatement = markChecked;
        markUnchecked = new UpdateCheckedStatement(database, 1);
        this.markUncheckedStatement = markUnchecked;
    }

    public final g0_2 database;
    public final UpdateCheckedStatement markCheckedStatement;
    public final UpdateCheckedStatement markUncheckedStatement;
    public final InsertionAdapter insertion;
    public final DeletionAdapter deletion;
}
