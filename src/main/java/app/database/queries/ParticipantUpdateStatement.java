/*
 * Produces Room's update statement for one stored message: createQuery gives the SQL with 27 SET
 * placeholders and a 28th for the WHERE id, and bind fills positions 1–27 through the owning DAO's
 * insert adapter and position 28 with the entity's id.
 */
package app.database.queries;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.dao.ChatDao;
import app.chat.model2.MessageEntity;

/** Updates a stored chat message row, found by its local id, with all of its columns. */
public final class ParticipantUpdateStatement extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Its insert adapter binds the SET columns, so the SET list below must keep that adapter's
     * column order.
     */
    public final ChatDao owner;
    public final int variant;

    public ParticipantUpdateStatement(ChatDao owner, RoomDatabase database, int variant) {
        super(database);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and back out only its own
        // changes, while earlier work in the same transaction stays.
        return "UPDATE OR ABORT `MessageEntity` SET `id` = ?,`message_id` = ?,`backendId` = ?,`chat_thread_id` = ?,`content` = ?,`created_at` = ?,`attachments` = ?,`status` = ?,`created_by` = ?,`flagged` = ?,`flag_id` = ?,`messageType` = ?,`visibility` = ?,`translatedContent` = ?,`translatedLanguage` = ?,`association_id` = ?,`title` = ?,`association_type` = ?,`flag_details_flag_status` = ?,`flag_details_message_flag_id` = ?,`flag_details_resolved_at` = ?,`flag_details_resolution_type` = ?,`flag_details_reporter_id` = ?,`flag_details_reporter_first_name` = ?,`flag_details_reporter_last_name` = ?,`flag_details_reporter_friendly_id` = ?,`flag_details_reporter_user_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        MessageEntity entity = (MessageEntity) value;
        // the 27 columns in the insert adapter's order, then the id of the row to update
        owner.participantInsertAdapter.bind(statement, entity);
        statement.bindLong(28, entity.getId());
    }
}
