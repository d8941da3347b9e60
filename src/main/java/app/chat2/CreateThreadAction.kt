/*
 * Finds or creates a chat thread for the given participant ids, then pushes the outcome into the
 * view model's flows. A failure, or a success with no data, emits a one-time error banner. Idle
 * marks sending and sets an empty placeholder thread. A loaded thread is mapped to ThreadUI and
 * set as current, then its messages are loaded and a fetch event is emitted.
 */
package app.chat2

import app.chat.thread.Participant
import app.chat.usecase.ErrorFailure
import app.chat.usecase.findChatThread
import app.chat.usecase.Idle
import app.chat.usecase.ThreadLoadSuccess
import app.core.OnceValueHolder
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R

internal class CreateThreadAction(
    private val viewModel: MessagesThreadViewModel,
    private val participantString: List<String>,
) {

    suspend fun invoke() {
        // Each participant string becomes a Participant userId, and the class id is read from the
        // repository's currently selected class.
        val state =
            viewModel.findChatThreadUseCase.findChatThread(
                viewModel.classRepository.selectedClass.value.data.classId,
                viewModel.roomInfo.clientId,
                participantString.map { Participant(userId = it) },
            )
        when (state) {
            is ErrorFailure -> {
                viewModel.errorBanner.emit(OnceValueHolder(R.string.error_create_thread_banner_content))
            }

            is Idle -> {
                viewModel.isSending.emit(true)
                viewModel.onThreadChanged(
                    ThreadUI(
                        id = "",
                        participants = listOf(),
                    ),
                )
            }

            is ThreadLoadSuccess -> {
                val loadedThread = state.data
                // A success that carries null data is handled like a failure and shows the same
                // banner.
                if (loadedThread == null) {
                    viewModel.errorBanner.emit(
                        OnceValueHolder(R.string.error_create_thread_banner_content),
                    )
                } else {
                    viewModel.scrollState.value = false
                    viewModel.isSending.emit(false)
                    val threadUI = viewModel.threadMapper.toThreadUi(loadedThread)
                    viewModel.onThreadChanged(threadUI)
                    // Messages are loaded by the mapped thread's id only after onThreadChanged has
                    // made that thread current.
                    viewModel.loadThreadMessages(threadUI.id)

                    viewModel.eventChannel.emit(FetchMessagesState.instance)
                }
            }
        }
    }
}
