/*
 * Splits a thread's members, leaving out the sender, by whether their read marker has reached a
 * given message, and exposes the two groups through read-only LiveData. loadMessageDetails sets
 * thread and loading at once. It then sets both lists and clears loading inside a viewModelScope
 * coroutine once the repository returns.
 */
package com.branelor.chat.ui.messageinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.branelor.chat.ui.models.MessageUI
import javax.inject.Inject
import app.chat2.ChatMapper as MessageUiFactory
import app.chat.messaging.ChatThreadRepository
import app.ui.NavigationViewModel
import androidx.lifecycle.viewModelScope
import app.chat.thread.Participant
import java.time.Instant
import kotlinx.coroutines.launch

class MessagesThreadDetailsViewModel @Inject constructor(
    private val repository: ChatThreadRepository,
    private val messageThreadMapper: MessageUiFactory,

    ) : NavigationViewModel() {

    val mutableThread: MutableLiveData<MessageUI?> = MutableLiveData(null)
    private val mutableState: MutableLiveData<List<Participant>> = MutableLiveData(listOf())
    private val mutableMessages: MutableLiveData<List<Participant>> = MutableLiveData(listOf())
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val mutableFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val thread: LiveData<MessageUI?> get() = mutableThread
    val state: LiveData<List<Participant>> get() = mutableState
    val messages: LiveData<List<Participant>> get() = mutableMessages
    val loading: LiveData<Boolean> get() = mutableLoading
    val flag: LiveData<Boolean> get() = mutableFlag

    /** The mapper the receipt rows name a member's role with. */
    val chatMappers: MessageUiFactory get() = messageThreadMapper

    /**
     * Who of the thread's other members has seen [message], having read the thread up to it or later ([state]), and who
     * has not yet ([messages]).
     */
    fun loadMessageDetails(message: MessageUI) {
        mutableThread.value = message
        mutableLoading.value = true
        viewModelScope.launch {
            // An unparsable createdAt becomes Long.MAX_VALUE, so only a read time of
            // Long.MAX_VALUE would count as seen.
            val sentAt = runCatching { Instant.parse(message.createdAt).toEpochMilli() }.getOrDefault(Long.MAX_VALUE)
            // The sender is dropped by user id, so neither list includes the author.
            val members = repository.getThreadParticipants(message.chatThreadId).filter { it.userId != message.createdBy.userId }
            // For a message sent at 1000 ms, a member who read at 1000 counts as seen and one who
            // read at 999 does not.
            val (seen, notSeen) = members.partition { it.lastMessageReadAt >= sentAt }
            mutableState.value = seen
            mutableMessages.value = notSeen
            mutableLoading.value = false
        }
    }
}
