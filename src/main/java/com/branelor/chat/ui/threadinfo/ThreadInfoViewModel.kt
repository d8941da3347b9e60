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
import app.chat2.ChatMappersKt
import app.di.ActionHandler
import app.paging.Listing
import app.paging.ResourceState
import app.rooms.RoomsUser
import app.rooms.wards.WardRepository
import app.ui.buildPagedListConfig
import app.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.session2.u4

@HiltViewModel
class ThreadInfoViewModel @Inject constructor(
    roomsInfoRepository: WardRepository,
    mapper: ChatMappersKt,
    uiMapper: ClassDataMapper,
    getChatThreadUseCase: ActionHandler,
    setChatTranslationUseCase: ActionHandler,
    datasourceFactory: ChatMessagesPagingSourceFactory,
) : BaseViewModel<ThreadInfoState, ThreadInfoAction>() {
    override fun initialState(): ThreadInfoState = ThreadInfoState()
    
    private val threadMapper = mapper
    private val uiMapper = uiMapper
    private val getChatThreadUseCase = getChatThreadUseCase
    private val setChatTranslationUseCase = setChatTranslationUseCase

    private val datasourceFactory: ChatMessagesPagingSourceFactory = datasourceFactory
    val roomsInfo: RoomsUser = roomsInfoRepository.roomsUser

    // Only the paged list of this listing is exposed
    private val listing = Listing(
        pagedList = LivePagedListBuilder(datasourceFactory, u4().buildPagedListConfig()).build(),
        resourceState = datasourceFactory.sourceLiveData.switchMap { it.resourceState },
        refreshState = datasourceFactory.sourceLiveData.switchMap { it.refreshState },
        refreshStateFlow = MutableStateFlow(ResourceState(Any())),
        refresh = { this.datasourceFactory.sourceLiveData.value?.invalidate() },
        retry = { this.datasourceFactory.sourceLiveData.value?.retry() },
        clearCoroutineJobs = { this.datasourceFactory.sourceLiveData.value?.clearCoroutineJobs() },
    )

    val pagedList = listing.pagedList

    override fun dispatchAction(action: ThreadInfoAction) {
        when (action) {
            is ScreenLoadedEvent -> viewModelScope.launch {
                getChatThreadUseCase(action.threadId)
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
