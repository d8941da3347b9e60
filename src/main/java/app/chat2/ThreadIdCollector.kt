package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import com.launchdarkly.sdk.android.i0_2

suspend fun threadIdCollector(model: MessagesThreadViewModel, sessionSource: i0_2) {
    model.eventChannel.emit(MessageIdAction(id = (sessionSource as SectionSource).thread.id))
}
