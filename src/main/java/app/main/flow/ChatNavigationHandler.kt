/*
 * Applies a push content event to the view model. It selects the event's ward and class first.
 * Then, by event kind, it stores the thread or announcement id in savedArgs and selects the
 * messages, classwork or streams tab.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import model.MessageType

/**
 * 处理消息、作业和公告事件的导航逻辑。
 */
class ChatNavigationHandler(
    private val model: MainActivityViewModel,
    private val item: PushContentEvent,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val wardId = item.wardId
        model.selectWard(wardId)
        val classId = item.classId
        model.classesRepository.selectClassById(classId)
        when (item) {
            is ChatMessageEvent -> {
                // When savedArgs is null the thread id is dropped, but the messages tab is still
                // selected.
                model.savedArgs?.putString("chatThreadId", item.threadId)
                model.classesRepository.selectTab(MessageType.MESSAGES)
            }
            is ClassworkEvent -> {
                model.classesRepository.selectTab(MessageType.CLASSWORK)
            }
            is AnnouncementEvent -> {
                model.savedArgs?.putString("announcementId", item.announcementId)
                model.classesRepository.selectTab(MessageType.STREAMS)
            }
        }
    }
}
