/*
 * Loads thread details for a screen-loaded event into the view model's state, then points the
 * paging source at the thread and reloads it.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoViewModel
import mapper.toRecipientUi
import app.chat2.toThreadUi
import app.chat.usecase.ChatSuccess
import app.chat.usecase.ErrorState

suspend fun ThreadInfoViewModel.loadThreadInfo(event: ThreadInfoEvent) {
    // Stored first, so the id is kept even when the lookup returns ErrorState, which changes
    // nothing else.
    menuFlow().value = stateFlow().value.copy(threadId = (event as ScreenLoadedEvent).threadId)
    when (val value = getChatThreadUseCase.resolveState(event.threadId)) {
        ErrorState.INSTANCE -> {}
        is ChatSuccess -> {
            // Participants whose userId equals roomsInfo.userId are left out.
            menuFlow().value = stateFlow().value.copy(
                threadUI = value.chat.toThreadUi(),
                participants = value.chat.participants
                    .filter { it.userId != roomsInfo.userId }
                    .map { participant -> participant.toRecipientUi() }
            )
        }
    }
    datasourceFactory
        .let { factory ->
            factory.threadId = event.threadId
            // The id is set before invalidating so the reload uses it; with no page source yet,
            // nothing is invalidated.
            factory.pageDataSource?.invalidate()
        }
}
