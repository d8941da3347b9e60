/*
 * Holds the stream screen's state: the paged posts, the stream badge total for the selected class,
 * the subscription check, the header title and the announcements queued while scrolling. Badge
 * values come from the badge socket and are kept only when their type is STREAM and their class id
 * matches the selected class. The init block subscribes to badges, emits the subscription result
 * once on messages and starts marking announcements seen. cancelPendingRequests is the reset path:
 * it invalidates the paging source, clears eventFlow and empties pendingRequests.
 */
package com.branelor.rooms.streams.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.permissions.PermissionDialogViewModel as AppRepository
import app.auth.session.AuthRepository
import app.badges.subscription.BadgeSocketController
import app.badges.BadgeType
import app.ui.NavigationViewModel as BaseViewModel
import app.rooms.classes.ClassesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.OnceValueHolder as Event
import java.util.HashSet
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.result.ResultMarker
import app.rooms.wards.WardRepository as RoomsInfoRepository
import nf.AnnouncementUI
import nf.ScrolledItemUI
import nf.NewsSummaryItem as StreamListItem
import nf.StreamListType
import app.streams.StreamPagingSourceFactory
import app.streams.ui.pollAnnouncementsSeen
import app.streams.ui.loadAnnouncementDetails
import app.core.ValueSource
import app.subscriptions.Subscriptions
import subscriptions.GetSubscriptionsUseCase
import app.core.result.StreamUseCases
import androidx.work.WorkManager

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class StreamsViewModel @Inject constructor(
    authRepository: AuthRepository,
    val streamsDataSourceFactory: StreamPagingSourceFactory,
    val classesRepository: ClassesViewModel,
    private val badgesNotifier: BadgeSocketController,
    private val appRepository: AppRepository,
    workManager: WorkManager,
    roomsInfoRepository: RoomsInfoRepository,
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    val translatePostUseCase: StreamUseCases
) : BaseViewModel() {

    /**
     * Index into streamTypes (0 to 2) and the tab the fragment restores; mutableSelectedStreamType
     * reads it only once, at construction.
     */
    var selectedType: Int = 0

    val workManager: WorkManager = workManager

    private val subscriptions = getSubscriptionsUseCase

    val appConfig = appRepository.appConfig

    private val mutableMessages = MutableSharedFlow<Boolean>()
    val messages = mutableMessages.asSharedFlow()

    /**
     * Pages of 20 items, first load also 20, no placeholders; cachedIn keeps loaded pages in
     * viewModelScope so a recreated fragment can collect them again without reloading.
     */
    val streams = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
    ) { streamsDataSourceFactory.create() }.flow.cachedIn(viewModelScope)

    /**
     * Sum of the selected class's STREAM badge counts, recomputed on each badge list from the
     * socket.
     */
    private val mutableBadges = MediatorLiveData<Int>()
    val badges: LiveData<Int> = mutableBadges

    /**
     * Holds announcements only, with at most one entry per list position, as addPendingRequest
     * enforces.
     */
    val pendingRequests = HashSet<ScrolledItemUI>()

    /** The class's stream badge as it last came (the screen's post-count badge). */
    val classesLiveData = badgesNotifier.lastBadge.filterNotNull()
        .filter { it.type == BadgeType.STREAM && it.classId == classesRepository.selectedClass.value.value.classId }
        .asLiveData()

    /** The posts the stream shows, as the screen hands them after each load. */
    val shownItems = MutableStateFlow<List<Any>>(emptyList())

    init {
        refreshBadges()
        // For example, badges STREAM/class 7 count 2, STREAM/class 7 count 3 and a non-STREAM one
        // count 4, with class 7 selected, give 5.
        mutableBadges.addSource(badgesNotifier.badges.asLiveData()) { badges -> mutableBadges.value = badges.filter { it.type == BadgeType.STREAM && it.classId == classesRepository.selectedClass.value.value.classId }.sumOf { it.count } }
        viewModelScope.launch {
            // mutableMessages has no replay, so this single value is lost if nothing is collecting
            // messages when it is emitted.
            mutableMessages.emit(hasNoActiveSubscription())
        }
        // The announcements shown so far are marked seen every few seconds while the stream is open
        viewModelScope.launch { pollAnnouncementsSeen() }
    }

    /**
     * The fragment reloads the list when this becomes true; eventState is its read-only view.
     */
    val eventFlow = MutableStateFlow(false)
    val eventState: StateFlow<Boolean> = eventFlow

    /** A post's translation as it loads, is shown or fails. */
    val eventChannel = MutableSharedFlow<ValueSource>()

    /** Whether the notifications permission dialog was shown (the stream's permission prompt then stays hidden). */
    val userFlow = appRepository.dialogShownFlow

    val count = MutableLiveData(0)

    val streamTypes = arrayOf(
        StreamListType.ALL_POSTS,
        StreamListType.ANNOUNCEMENTS,
        StreamListType.CLASSWORK
    )

    val mutableSelectedStreamType = MutableLiveData(streamTypes[selectedType])
    val selectedStreamType: LiveData<StreamListType> = mutableSelectedStreamType

    /**
     * Any change of user, ward or class re-emits, but only the class name is used; it starts as an
     * empty string and is shared eagerly.
     */
    val headerTitle = combine(
        roomsInfoRepository.currentUser,
        roomsInfoRepository.selectedWard,
        classesRepository.selectedClass
    ) { _, _, selectedClass -> selectedClass.peekContent().name }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Each emission is wrapped in a new Event, so the same class re-emitted counts as a fresh
     * event.
     */
    val selectedClassEvents = classesRepository.selectedClass
        .filterNotNull()
        .map { Event(it.peekContent()) }
        .asLiveData()

    /**
     * Rechecked on every classes emission; mapLatest cancels a check still running when the class
     * list changes again.
     */
    val noActiveSubscription = classesRepository.classes
        .mapLatest { hasNoActiveSubscription() }
        .asLiveData()

    val user = authRepository.userInfoFlow

    /** The signed-in account, which the stream's item bindings read to show a parent's posts as view-only. */
    val authFlow = authRepository.userInfoState

    /**
     * Returns true only when the lookup succeeds and neither the media nor the rooms subscription
     * is enabled. A failed lookup returns false.
     */
    suspend fun hasNoActiveSubscription(): Boolean {
        val subscriptionsTask = subscriptions()
        return if (subscriptionsTask is app.init.Success) {
            (subscriptionsTask.result as Subscriptions).let {
                !(it.mediaSubscription.isEnabled || it.roomsSubscription.isEnabled)
            }
        } else {
            false
        }
    }

    /**
     * Items other than announcements are ignored, and a second call for a position already queued
     * is dropped even if the item differs.
     */
    fun addPendingRequest(position: Int, itemError: StreamListItem) {
        if (itemError is AnnouncementUI) {
            if (pendingRequests.find { request -> request.position == position } == null)
                this.pendingRequests.add(ScrolledItemUI(position, itemError))
        }
    }

    fun cancelPendingRequests() {
        // Invalidating makes the Pager request a new source from the factory; if no source exists
        // yet, nothing is invalidated.
        streamsDataSourceFactory.pagingSource?.invalidate()
        this.eventFlow.value = false
        this.pendingRequests.clear()
    }

    fun submitList(items: List<Any>) {
        shownItems.value = items
    }

    fun refreshBadges() {
        // Subscribes to the socket's stream badges for whichever class is selected at the time of
        // the call.
        val classId = classesRepository.selectedClass.value.value.classId
        val badgeType = BadgeType.STREAM
        badgesNotifier.subscribe(classId, "stream", viewModelScope)
    }

    fun onStreamClicked(streamUI: StreamListItem) {
        // Runs in viewModelScope, so the detail load is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadAnnouncementDetails(this@StreamsViewModel, streamUI)
        }
    }
}
