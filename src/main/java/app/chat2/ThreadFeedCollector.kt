package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import com.launchdarkly.sdk.android.i0_2

suspend fun threadFeedCollector(model: MessagesThreadViewModel, handler: i0_2) {
    model.eventChannel.emit(MessageSelected(message = (handler as SubmitOtpCoroutine).message))
}
