/*
 * Supplies the SQL for a reusable Room delete statement. Variant 0 removes work tags by work spec
 * id, 1 removes chats by class id, and any other value removes remote keys by thread id. Each
 * query takes one bound parameter.
 */
package app.database.queries;

import androidx.room.RoomDatabase;

public final class DeleteChatDataStatement extends androidx.room.SharedSQLiteStatement {
    public final int variant;
    
    public final Object owner;

    public DeleteChatDataStatement(Object owner, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (variant){
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM chats WHERE class_id = ?";
            default:
                return "DELETE FROM remote_keys WHERE threadId = ?";  
        }
    }
}
