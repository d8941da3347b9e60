package app.database.queries;

import storage.SqlDatabase;

public final class DeleteChatDataStatement extends androidx.appcompat.view.menu.e_2 {
    public final int variant;
    
    public final Object owner;

    public DeleteChatDataStatement(Object owner, SqlDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String o() {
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
