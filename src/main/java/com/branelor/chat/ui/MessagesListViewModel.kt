package com.branelor.chat.ui

import analytics.Analytics
import analyticsparams.MessagesSectionParams
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import chatui.OpenThread
import app.rooms.classes.ClassesViewModel
import com.branelor.chat.provider.repository.remote.models.MercurySubscriptionDisconnectCommand
import com.branelor.chat.ui.models.ThreadUI
import com.google.gson.Gson
import common.FlagManager
import core.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger
import mapping.ChatDataMapper
import messaging.MessagesRepository
import rooms.RoomsInfoRepository
import sharing.SharingDefaults
import sockets.SocketConnection
import threads.ChatThread
import uimapping.ThreadMapper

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
        .map { it.data }
        .asLiveData()

    val threads: StateFlow<String> = combine(
        roomsInfoRepository.roomsInfo,
        roomsInfoRepository.roomsConfig,
        classesRepository.selectedClass
    ) { _, _, selectedClass ->
        selectedClass.data.name
    }.stateIn(viewModelScope, SharingDefaults.started, "")

    val messageCount: StateFlow<Int> =
        repository.unreadCount.stateIn(viewModelScope, SharingDefaults.started, 0)

    init {
        val params = MessagesSectionParams(classesRepository.selectedClass.value.data.id)
        analytics.tracker.logEvent(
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
            item.name,
            item.participants.joinToString(),
            item.threadPicture,
            item.userIds,
            item.threadType,
            item.timestamp
        )
        navigate(OpenThread(threadUi))
    }
}
