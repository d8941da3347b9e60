/*
 * Supplies the SQL for a Room shared statement that sets the is_checked flag of the schools row
 * with the bound id: mode 0 writes 1 and any other mode writes 0.
 */
package app.data.dao;

import com.branelor.db.BlackHatDb;

public final class UpdateCheckedStatement extends androidx.room.SharedSQLiteStatement {

    public final int mode;

    public UpdateCheckedStatement(BlackHatDb database, int kind) {
        super(database);
        this.mode = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "UPDATE schools SET is_checked = 1 WHERE id = ?";
            default:
                return "UPDATE schools SET is_checked = 0 WHERE id = ?";
        }
    }
}
