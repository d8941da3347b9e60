package app.main.flow

import com.branelor.app.main.activity.PushNotificationMapper

/**
 * What a push notification's content opens (A5): a class of the ward it is for and, in it, a chat thread, the
 * classwork or an announcement of the stream.
 */
sealed class PushContentEvent(val wardId: String, val classId: String) {
    companion object {
        /** The event a push content names: a chat thread, else a stream's announcement, else the class's classwork. */
        fun of(content: PushNotificationMapper.Content): PushContentEvent {
            val wardId = content.wards?.firstOrNull().orEmpty()
            val classId = content.classId.orEmpty()
            return when {
                content.threadId != null -> ChatMessageEvent(wardId, classId, content.threadId)
                content.streamId != null -> AnnouncementEvent(wardId, classId, content.resourceId ?: content.streamId)
                else -> ClassworkEvent(wardId, classId)
            }
        }
    }
}

class ChatMessageEvent(wardId: String, classId: String, val threadId: String) : PushContentEvent(wardId, classId)

class ClassworkEvent(wardId: String, classId: String) : PushContentEvent(wardId, classId)

class AnnouncementEvent(wardId: String, classId: String, val announcementId: String) : PushContentEvent(wardId, classId)
