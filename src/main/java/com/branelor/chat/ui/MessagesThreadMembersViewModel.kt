/*
 * Loads the members of a chat thread on request and publishes them as RecipientUI items. Each
 * loadThreadMembers call fetches the members from the thread repository for the user captured at
 * construction, maps the result and replaces the published list.
 */
package com.branelor.chat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.NavigationViewModel
import com.branelor.chat.ui.models.RecipientUI
import app.chat2.ChatMapper as AppMessageMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.chat.messaging.ChatThreadRepository as MessagesThreadRepository
import app.rooms.wards.WardRepository as RoomsInfoRepository

@HiltViewModel
class MessagesThreadMembersViewModel @Inject constructor(
    roomsInfoRepository: RoomsInfoRepository,
    private val messagesThreadRepository: MessagesThreadRepository,
    private val mapper: AppMessageMapper,
) : NavigationViewModel() {

    /**
     * Read once when the view model is created; later changes to the current user are not seen
     * here.
     */
    private val roomInfo = roomsInfoRepository.currentUser.value

    private val membersState = MutableLiveData<List<RecipientUI>>(emptyList())

    val membersStateView: LiveData<List<RecipientUI>> = membersState

    fun loadThreadMembers(threadId: String) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so when calls overlap, the one that finishes
            // last sets the list.
            membersState.value = mapper.mapMembers(
                messagesThreadRepository.getThreadMembers(threadId, roomInfo)
            )
        }
    }
}
