package com.branelor.chat.ui.messageinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.branelor.chat.ui.models.MessageUI
import javax.inject.Inject
import mappers.MessageUiFactory
import app.chat.messaging.ChatThreadRepository
import app.ui.NavigationViewModel

class MessagesThreadDetailsViewModel @Inject constructor(
    private val repository: ChatThreadRepository,
    private val messageThreadMapper: MessageUiFactory,

    ) : NavigationViewModel() {

    val mutableThread: MutableLiveData<MessageUI?> = MutableLiveData(null)
    private val mutableState: MutableLiveData<List<MessageUI>> = MutableLiveData(listOf())
    private val mutableMessages: MutableLiveData<List<MessageUI>> = MutableLiveData(listOf())
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val mutableFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val thread: LiveData<MessageUI?> get() = mutableThread
    val state: LiveData<List<MessageUI>> get() = mutableState
    val messages: LiveData<List<MessageUI>> get() = mutableMessages
    val loading: LiveData<Boolean> get() = mutableLoading
    val flag: LiveData<Boolean> get() = mutableFlag
}
