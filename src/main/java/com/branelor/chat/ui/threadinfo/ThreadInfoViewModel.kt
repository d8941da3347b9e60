package com.branelor.chat.ui.threadinfo

import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.chat.paging.ChatMessagesPagingSourceFactory
import app.chat.threadinfo.ClassDataMapper
import app.chat.threadinfo.RefreshEvent
import app.chat.threadinfo.ScreenLoadedEvent
import app.chat.threadinfo.ThreadInfoEvent as ThreadInfoAction
import app.chat.threadinfo.ThreadInfoState
import app.chat.threadinfo.TranslationToggledEvent
import app.chat2.ChatMapper as ChatMappersKt
import app.di.ActionHandler
import app.listing.Listing
import app.core.LoadingUiState as ResourceState
import app.rooms.RoomsUser
import app.rooms.wards.WardRepository
import app.ui.buildPagedListConfig
import app.chat.threadinfo.ThreadInfoBaseViewModel as BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.chat.usecase.ChatSuccess
import kotlinx.coroutines.launch
import androidx.paging.PagedList

@HiltViewModel
class ThreadInfoViewModel @Inject constructor(
    roomsInfoRepository: WardRepository,
    mapper: ChatMappersKt,
    uiMapper: ClassDataMapper,
    getChatThreadUseCase: ActionHandler,
    setChatTranslationUseCase: ActionHandler,
    datasourceFactory: ChatMessagesPagingSourceFactory,
) : BaseViewModel<ThreadInfoState, ThreadInfoAction>() {
    override fun createInitialState(): ThreadInfoState = ThreadInfoState(null, null, null, null)
    
    private val threadMapper = mapper
    private val uiMapper = uiMapper
    private val getChatThreadUseCase = getChatThreadUseCase
    private val setChatTranslationUseCase = setChatTranslationUseCase

    private val datasourceFactory: ChatMessagesPagingSourceFactory = datasourceFactory
    val roomsInfo: RoomsUser = roomsInfoRepository.currentUser.value

    // Only the paged list of this listing is exposed
    private val listing = Listing(
        pagedList = LivePagedListBuilder(datasourceFactory, PagedList.Config.Builder().buildPagedListConfig()).build(),
        resourceState = datasourceFactory.sourceLiveData.switchMap { it.pageState },
        refreshState = datasourceFactory.sourceLiveData.switchMap { it.initialState },
        refreshStateFlow = MutableStateFlow(ResourceState(Any())),
        refresh = { this.datasourceFactory.sourceLiveData.value?.invalidate() },
        retry = { this.datasourceFactory.sourceLiveData.value?.retryAction?.invoke() },
        clearCoroutineJobs = { this.datasourceFactory.sourceLiveData.value?.clearCoroutineJobs() },
    )

    val pagedList = listing.pagedList

    /** The screen's one-off events, under the name the thread info steps use. */
    val messageFlow get() = events

    /** The screen's state, under the name the thread info steps use. */
    fun stateFlow() = mutableViewState

    /** The loaded thread (a [ChatSuccess]) and its other members in the state; its attachments listed. */
    private fun showThread(result: Any, threadId: String) {
        if (result is ChatSuccess) {
            val chat = result.chat
            mutableViewState.value = mutableViewState.value.copy(
                threadId = threadId,
                threadUI = threadMapper.toThreadUi(chat).copy(
                    title = chat.title, wards = chat.wards.joinToString(", "), threadType = chat.threadType,
                    translateMessages = chat.translateMessages
                ),
                participants = chat.participants.filter { it.userId != roomsInfo.userId }.map(threadMapper::toRecipientUi)
            )
        }
        datasourceFactory.threadId = threadId
        datasourceFactory.sourceLiveData.value?.invalidate()
    }

    override fun handleAction(action: ThreadInfoAction) {
        when (action) {
            is ScreenLoadedEvent -> viewModelScope.launch {
                showThread(getChatThreadUseCase.resolveState(action.threadId), action.threadId)
            }
            RefreshEvent -> viewModelScope.launch {
                datasourceFactory.sourceLiveData.value?.invalidate()
            }
            is TranslationToggledEvent -> viewModelScope.launch {
                setChatTranslationUseCase(action.threadId, action.isEnabled)
            }
        }
    }
}
