/*
 * Loads a thread's participants on the IO dispatcher and maps them to recipients. It sorts them by
 * the RecipientSortKeys primary then secondary keys and publishes them to membersState, leaving
 * out the current user.
 */
package app.chat2

import app.chat.messaging.ChatParticipantsQuery
import app.core.SuccessResult
import app.sort.RecipientSortKeys
import com.branelor.chat.ui.MessagesThreadMembersViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessagesThreadMembersViewModel.LoadThreadMembersJob(threadId: String) {
    val participants = withContext(
        Dispatchers.IO,
        ChatParticipantsQuery(messagesThreadRepository, threadId)
    )

    // On any result that is not a success, membersState keeps its previous value.
    if (participants is SuccessResult) {
        val list = participants.data.map { participant ->
            chatMapper.toRecipientUi(participant)
        }.sortedWith(
            compareBy(RecipientSortKeys.primary, RecipientSortKeys.secondary)
        ).filter {
            it.userId != roomInfo.currentUserId
        }

        membersState.value = list
    }
}
