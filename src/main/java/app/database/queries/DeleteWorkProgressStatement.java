/*
 * Supplies the SQL for a reusable delete on WorkProgress. Variant 0 removes the rows for one bound
 * work spec id, and any other value empties the table.
 */
package app.database.queries;

import storage.SqlDatabase;

public final class DeleteWorkProgressStatement extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DeleteWorkProgressStatement(SqlDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch(variant){
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
