package com.branelor.chat.ui

import app.di.ActionHandler as Analytics
import analyticsparams.MessagesSectionParams
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.branelor.ruralvista.R
import app.chat2.ActionMessagesFragmentToMessagesThreadFragment as OpenThread
import app.rooms.classes.ClassesViewModel
import com.branelor.chat.provider.repository.remote.models.MercurySubscriptionDisconnectCommand
import com.branelor.chat.ui.models.ThreadUI
import com.google.gson.Gson
import app.core.FeatureFlags as FlagManager
import app.ui.NavigationViewModel as BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import app.chat.thread.ChatList
import app.core.SuccessUiState
import app.chat.messaging.FetchChatThreadCoroutine
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.LoggerHolder.logger as AppLogger
import mapping.ChatDataMapper
import app.chat.messaging.ChatRealtimeManager as MessagesRepository
import app.rooms.wards.WardRepository as RoomsInfoRepository
import sharing.SharingDefaults
import app.message.SocketSession as SocketConnection
import app.chat.model.ChatUI as ChatThread
import app.chat.threadinfo.ClassDataMapper as ThreadMapper

@HiltViewModel
class MessagesListViewModel @Inject constructor(
    private val repository: MessagesRepository,
    private val dataMapper: ChatDataMapper,
    private val mapper: ThreadMapper,
    private val classesRepository: ClassesViewModel,
    private val flagManager: FlagManager,
    analytics: Analytics,
    private val roomsInfoRepository: RoomsInfoRepository
) : BaseViewModel() {
    val uiState = classesRepository.selectedClass
        .filterNotNull()
        .asLiveData()

    val threads: StateFlow<String> = combine(
        roomsInfoRepository.currentUser,
        roomsInfoRepository.selectedWard,
        classesRepository.selectedClass
    ) { _, _, selectedClass ->
        selectedClass.value.name
    }.stateIn(viewModelScope, SharingDefaults.started, "")

    val messageCount: StateFlow<Int> =
        repository.unreadCount.stateIn(viewModelScope, SharingDefaults.started, 0)

    init {
        val params = MessagesSectionParams(classesRepository.selectedClass.value.value.classId)
        analytics.tracker.trackEvent(
            "ViewMessagesSection",
            mapOf(
                "ClassId" to params.classId,
                "ProductSection" to params.productSection
            )
        )
    }

    override fun onCleared() {
        try {
            val closed = ArrayList<SocketConnection?>(repository.subscriptions.size)
            for ((channel, subscriptionId) in repository.subscriptions) {
                val connection = repository.connections[channel]
                if (connection != null) {
                    val command = Gson().toJson(
                        MercurySubscriptionDisconnectCommand(identifier = subscriptionId)
                    )
                    connection.send(command.replace("\\\\n", ""))
                }
                closed.add(repository.connections.remove(channel))
            }
        } catch (e: Exception) {
            AppLogger.error("Error Ocurred : " + e.message)
        }
        repository.scope.cancel()
    }

    fun selectThread(item: ChatThread) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.markAsRead(item.id)
        }
        val threadUi = ThreadUI(
            item.id,
            item.participants,
            item.wards.joinToString(),
            item.threadType,
            item.lastMessageReadAt,
            item.title,
            item.translateMessages
        )
        navigate(OpenThread(threadUi))
    }

    /** The selected class's threads, a page at a time from the chat api (each page kept by the repository), as the list shows them. */
    fun messagesFlow(): Flow<PagingData<ChatThread>> = Pager(PagingConfig(pageSize = 20)) {
        object : PagingSource<String, app.chat.thread.ChatThread>() {
            override fun getRefreshKey(state: PagingState<String, app.chat.thread.ChatThread>): String? = null

            override suspend fun load(params: LoadParams<String>): LoadResult<String, app.chat.thread.ChatThread> {
                val result = repository.fetchChatList(params.key, params.loadSize)
                val page = result.value as? ChatList
                if (result !is SuccessUiState || page == null) return LoadResult.Error(IOException("The class's threads did not load"))
                repository.saveChats(page.chats, params.key == null)
                return LoadResult.Page(page.chats, null, page.nextPageToken.ifEmpty { null })
            }
        }
    }.flow.map { page -> page.map { toListItem(it) } }

    /** Asks the list to show its top (the newest threads): each time the class's data loads. */
    val startedEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The screen's class data loads: the list starts from its top. */
    fun loadMessagesListData() {
        startedEvent.tryEmit(true)
    }

    /**
     * The toolbar's new-message button (the binding's `scrollButton` is `btn_create_chat`): the thread screen opens
     * without a thread, in its new-thread mode, on the class's members to write to.
     */
    fun onScrollButtonClicked() {
        navigate(ActionOnlyNavDirections(R.id.action_messagesFragment_to_messagesThreadFragment))
    }

    /** The list holds no unsent messages (those stay on the thread screen): there is nothing of them to drop here. */
    fun discardPendingMessages(pendingMessages: List<String>) = Unit

    /** The list holds no unsent files (those stay on the thread screen): there is nothing of them to drop here. */
    fun discardKeepingFiles(pendingFiles: List<String>) = Unit

    /** Opens the thread the screen was asked for by id (GET v1/chat_threads/{id}), as a tap on its row does; a thread that doesn't load opens nothing. */
    suspend fun loadThreadDetails(threadId: String) {
        val state = FetchChatThreadCoroutine(repository, threadId)() as? SuccessUiState ?: return
        selectThread(toListItem(state.data!!))
    }

    /** A thread as a row of the list. */
    fun toListItem(thread: Any): ChatThread = dataMapper.toChatUI(thread as app.chat.thread.ChatThread, roomsInfoRepository.currentUser.value.userId)
}
