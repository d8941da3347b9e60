/*
 * Creates, drops and opens the tables of one of two Room databases, chosen by variant: 2 selects
 * the notification, school, section, filter and device schema, and any other value selects the
 * chat schema. Room's open helper calls these callbacks with the database it is setting up.
 * createAllTables and dropAllTables must agree on the tables, so the companion's two lists mirror
 * the CREATE statements. Schema validation always reports success, so no table's shape is checked
 * when the database opens.
 */
package delegate

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import com.branelor.db.BlackHatDb_Impl

/**
 * Open-helper delegate of the app's Room databases (the shrinker merged the generated delegates into one class):
 * [variant] 1 is the chat database (MessagesListDB: chat threads, messages, participants and their thread memberships,
 * read receipts, paging keys), 2 is BlackHatDb (notification groups, schools, sections, filters, device).
 */
class AuthTokenInterceptor(
    private val database: RoomDatabase,
    version: Int,
    private val variant: Int
) : RoomOpenHelper.Delegate(version) {

    /**
     * CREATE TABLE IF NOT EXISTS leaves an existing table and its rows as they are when this runs
     * again.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        if (variant == 2) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationGroupEntity` (`id` INTEGER NOT NULL, `name` TEXT, `isChecked` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_alias` TEXT NOT NULL, `token` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_home_feed_enabled` INTEGER NOT NULL, `is_combined_feed_enabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `app_button_text` TEXT NOT NULL, `app_button_toggle_name` TEXT NOT NULL, `logo_image_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `school_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER NOT NULL, `name` TEXT, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `receive_notifications` INTEGER NOT NULL, `phone_uuid` TEXT, `sku` TEXT, `fcm_token` TEXT NOT NULL, `sync_server` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Returning here keeps the chat tables out of variant 2's database.
            return
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`chatThreadId` TEXT NOT NULL, `term_id` TEXT NOT NULL, `class_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `last_message_send_at` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, `total_participants` INTEGER NOT NULL, `flagged_message` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `wards` TEXT NOT NULL, `sent_by` TEXT NOT NULL, `thread_type` TEXT NOT NULL, `last_message_read_at` INTEGER NOT NULL, PRIMARY KEY(`chatThreadId`))")
        // The key is an autoincrementing row id, not message_id, so the same message_id can be
        // stored in more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `backendId` TEXT NOT NULL, `chat_thread_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `attachments` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `flagged` INTEGER NOT NULL, `flag_id` TEXT NOT NULL, `messageType` TEXT NOT NULL, `visibility` TEXT NOT NULL, `translatedContent` TEXT NOT NULL, `translatedLanguage` TEXT NOT NULL, `association_id` TEXT, `title` TEXT, `association_type` TEXT, `flag_details_flag_status` TEXT, `flag_details_message_flag_id` TEXT, `flag_details_resolved_at` TEXT, `flag_details_resolution_type` TEXT, `flag_details_reporter_id` TEXT, `flag_details_reporter_first_name` TEXT, `flag_details_reporter_last_name` TEXT, `flag_details_reporter_friendly_id` TEXT, `flag_details_reporter_user_id` TEXT)")
        // The composite key allows one row per thread and user pair, so a user can be in many
        // threads and a thread can have many users.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantChatThreadCrossRef` (`chatThreadId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`, `userId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEntity` (`userId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `participantId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `type` TEXT NOT NULL, `wards` TEXT NOT NULL, `translateMessages` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // Keyed by message and user, so each user has at most one read receipt per message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadReceiptEntity` (`thread_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `read_at_timestamp` INTEGER NOT NULL, PRIMARY KEY(`message_id`, `user_id`))")
        // One row per thread, with both page keys nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`threadId` TEXT NOT NULL, `nextKey` TEXT, `previousKey` TEXT, PRIMARY KEY(`threadId`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Uses the same variant test as createAllTables, so a drop removes the tables that variant
        // created.
        for (table in if (variant == 2) BLACKHAT_TABLES else TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    /**
     * Nothing extra runs after the tables are first created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The open call is handed to whichever of the two generated database classes this is; any
        // other RoomDatabase gets no callback.
        when (database) {
            is BlackHatDb_Impl -> database.onDelegateOpen(db)
            is MessagesListDB_Impl -> database.onDelegateOpen(db)
        }
    }

    /**
     * Returns a valid result without comparing columns, so a table whose shape differs from the
     * CREATE statements still opens.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)

    companion object {
        // The chat schema's tables, dropped for any variant other than 2.
        val TABLES = listOf(
            "chats", "MessageEntity", "ParticipantChatThreadCrossRef", "ParticipantEntity", "ReadReceiptEntity", "remote_keys"
        )

        // Must name the same five tables that createAllTables makes for variant 2.
        val BLACKHAT_TABLES = listOf("NotificationGroupEntity", "schools", "section", "filters", "device")
    }
}
