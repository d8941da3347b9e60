/*
 * Holds the thread info screen's state and turns its actions into coroutines on viewModelScope:
 * ScreenLoadedEvent loads the thread, RefreshEvent invalidates the current paging source, and
 * TranslateToggled saves the translation setting. Alongside the state it builds a paged list from
 * datasourceFactory, which ThreadInfoFragment observes and shows. The injected mapper, use cases
 * and factory are kept in fields, the use cases and factory as internal so code in the same module
 * can reach them. The same state and event streams are exposed under several names.
 */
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
import app.chat.threadinfo.ThreadInfoCleanupAction
import app.chat.threadinfo.TranslateToggled
import app.chat.threadinfo.loadThreadInfo
import app.chat.threadinfo.saveThreadTranslation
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
    /**
     * Every field starts null until the load fills it in.
     */
    override fun createInitialState(): ThreadInfoState = ThreadInfoState(null, null, null, null)
    
    private val threadMapper = mapper
    private val uiMapper = uiMapper
    internal val getChatThreadUseCase = getChatThreadUseCase
    internal val setChatTranslationUseCase = setChatTranslationUseCase

    internal val datasourceFactory: ChatMessagesPagingSourceFactory = datasourceFactory
    /**
     * Read once when the view model is built; later changes to the current user do not reach this
     * field.
     */
    val roomsInfo: RoomsUser = roomsInfoRepository.currentUser.value

    // Only the paged list of this listing is exposed
    private val listing = Listing(
        pagedList = LivePagedListBuilder(datasourceFactory, PagedList.Config.Builder().buildPagedListConfig()).build(),
        resourceState = datasourceFactory.sourceLiveData.switchMap { it.pageState },
        refreshState = datasourceFactory.sourceLiveData.switchMap { it.initialState },
        refreshStateFlow = MutableStateFlow(ResourceState(Any())),
        refresh = ThreadInfoCleanupAction(this, 0),
        retry = ThreadInfoCleanupAction(this, 1),
        clearCoroutineJobs = ThreadInfoCleanupAction(this, 2),
    )

    /**
     * A LiveData of paged lists; each invalidation of the data source produces a new list here,
     * which the fragment submits to its adapter.
     */
    val pagedList = listing.pagedList

    /** The screen's one-off events, under the name the thread info steps use. */
    val messageFlow get() = events

    /** The screen's state, under the name the thread info steps use. */
    fun stateFlow() = mutableViewState

    /** The screen's state, as the thread info steps set it. */
    internal fun menuFlow() = mutableViewState

    override fun handleAction(action: ThreadInfoAction) {
        when (action) {
            is ScreenLoadedEvent -> viewModelScope.launch {
                loadThreadInfo(action)
            }
            RefreshEvent -> viewModelScope.launch {
                // Invalidating makes the LivePagedListBuilder build a fresh source from the
                // factory and emit a new list; if no source exists yet, the call does nothing.
                datasourceFactory.sourceLiveData.value?.invalidate()
            }
            is TranslateToggled -> viewModelScope.launch {
                saveThreadTranslation(action)
            }
        }
    }
}
