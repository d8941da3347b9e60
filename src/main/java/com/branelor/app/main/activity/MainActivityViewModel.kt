package com.branelor.app.main.activity

import app.chat.usecase.Action
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.auth.session.AuthRepository
import app.badges.subscription.BadgeSocketController
import app.ui.NavigationViewModel
import app.rooms.classes.ClassesViewModel
import com.branelor.ruralvista.R
import app.core.ErrorUiState
import app.core.Event
import app.core.FeatureFlags
import core.LoginStatus
import app.core.EncryptedPrefs as SharedPreferencesManager
import app.core.SuccessUiState
import app.core.orZero
import app.notification.NotificationGroup
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.school.model.School
import app.main.flow.MainMenuItem
import app.main.flow.MainFlowCollector
import app.main.flow.MainSection
import app.main.flow.MenuLabelEvent
import app.main.flow.NavigationStateCollector
import app.main.flow.BadgeStateCollector
import app.main.flow.SectionSource
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.main.flow.ReminderSyncCoroutine
import app.main.flow.ViewModelStateSyncCoroutine
import app.core.OnceValueHolder
import app.core.orFalse
import app.core.ValueSource
import model.AssignmentDetails
import kotlinx.coroutines.flow.flow
import main.RoomsMenuState
import app.notification.subscription.DeviceRegistrar
import app.notification.subscription.GroupSubscriber
import app.notification.subscription.SubscriptionFailure as SubscriptionError
import app.notification.subscription.SubscriptionError as SubscriptionErrorType
import app.init.Success
import app.rooms.wards.WardRepository
import model.MessageType as ClassesScreen
import app.organization.OrganizationMapper as SectionFlow
import app.mapper.BrandRepositoryHolder
import app.chat.flow.SubscriptionSync
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.school.usecase.InitializeSchoolsUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class MainActivityViewModel(
    val authRepository: AuthRepository,
    val roomsInfoRepository: WardRepository,
    val classesRepository: ClassesViewModel,
    val sharedPreferencesManager: SharedPreferencesManager,
    val settingsMapper: BrandRepositoryHolder,
    private val badgesNotifier: BadgeSocketController,
    val flagManager: FeatureFlags,

    val initOrganizationUseCase: InitializeSchoolsUseCase,
    val schoolsUseCase: SchoolsOrGroupsUseCase,

    val getSubscriptions: SubscriptionSync,
    val currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase,
    private val getNotificationGroupsUseCase: SchoolsOrGroupsUseCase,
    private val groupSubscriptionUseCase: GroupSubscriber,
    private val createNotificationDeviceUseCase: DeviceRegistrar,
    val sectionsMapper: SectionFlow,
    private val pushNotificationMapper: PushNotificationMapper
) : NavigationViewModel() {

    var pushSchoolId: Long = 0L

    var savedBundle: Bundle? = null

    private val _isBottomBarVisible = MutableStateFlow(true)
    val isBottomBarVisible: StateFlow<Boolean> = _isBottomBarVisible

    private val selectedFlowState = MutableStateFlow(true)
    val searchState: StateFlow<Boolean> = selectedFlowState

    val pendingPushContent = MutableStateFlow<PushNotificationMapper.Content?>(null)

    val showBottomBar: LiveData<Boolean> =
        combine(isBottomBarVisible, searchState) { visible, search -> visible && search }.asLiveData()

    val sessionState = authRepository.sessionState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        Event(LoginStatus(false))
    )

    val currentUser = authRepository.userInfoFlow.asLiveData().distinctUntilChanged()

    private val _isRoomsView = MutableStateFlow(false)
    val isRoomsView: StateFlow<Boolean> = _isRoomsView
    /** Whether the screen shown is one of the main screens (a section's or a class tab's) rather than one opened from them. */
    val isTopLevelDestination = MutableStateFlow(true)

    private val selectionUpdates = merge(
        classesRepository.selectedClass.map { it to _isRoomsView.value },
        currentSectionUseCase().map { it to _isRoomsView.value }
    )

    val selectedItem = selectionUpdates.mapLatest { it.first }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val selectedFromRooms = selectionUpdates.mapLatest { it.second }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _subscriptionResult = MutableLiveData<Any>()
    val subscriptionResult: LiveData<Any> = _subscriptionResult

    private val _navigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents: SharedFlow<Unit> = _navigationEvents

    private val _logoutEvents = MutableSharedFlow<Unit>()
    val logoutEvents = _logoutEvents.conflate().shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asLiveData().distinctUntilChanged()

    private val _notificationGroups = MutableLiveData<List<NotificationGroup>>()

    private val _shouldRefresh = MutableStateFlow(true)
    val shouldRefresh: StateFlow<Boolean> = _shouldRefresh

    var email: String = ""

    var password: String = ""

    private val _messages = MutableSharedFlow<Int>()
    val messages = _messages.asSharedFlow()

    val hasBadges = badgesNotifier.lastBadge.filterNotNull().map { it.count > 0 }
        .asLiveData().distinctUntilChanged()

    val totalUnreadCount = combine(badgesNotifier.unreadCount, badgesNotifier.unreadMessages) { classes, others ->
        classes + others
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun onAction(action: Action) {
        when (action) {
            MainActivityAction.Refresh -> viewModelScope.launch { _navigationEvents.emit(Unit) }
            MainActivityAction.Logout -> viewModelScope.launch { _logoutEvents.emit(Unit) }
            MainActivityAction.Dismiss -> Unit
            MainActivityAction.LOGIN_SCREEN -> {
                _isBottomBarVisible.value = false
                viewModelScope.launch(block = NavigationStateCollector(this))
            }
            MainActivityAction.OTHER_SCREEN -> {
                _isBottomBarVisible.value = true
                viewModelScope.launch(block = BadgeStateCollector(this))
            }
        }
    }

    // Puts a header for each school in front of the groups that belong to it.
    suspend fun groupBySchool(groups: List<NotificationGroup>): List<NotificationGroup> {
        val grouped = ArrayList<NotificationGroup>()
        val schools = schoolsUseCase.load()
        if (schools !is Success) {
            return grouped
        }
        for (school in schools.result as List<School>) {
            groups.filter { it.orgId == school.id }
                .takeIf { it.isNotEmpty() }
                ?.let { schoolGroups ->
                    grouped.add(NotificationGroup(school.id, school.name, false, school.id))
                    for (group in schoolGroups) {
                        grouped.add(group)
                    }
                }
        }
        return grouped
    }

    fun loadSubscriptions() {
        viewModelScope.launch {
            _notificationGroups.value = groupBySchool((getNotificationGroupsUseCase.load() as? Success)?.result as? List<NotificationGroup> ?: emptyList())
        }
    }

    fun hasCredentials(): Boolean = email.isNotBlank() && password.isNotBlank()

    fun setRoomsView(isRoomsView: Boolean) {
        _isRoomsView.value = isRoomsView
        if (isRoomsView || isTopLevelDestination.value) _isRoomsSide.value = isRoomsView
        sharedPreferencesManager.setBoolean("is_rooms_view", isRoomsView)
    }

    fun requestRefresh() {
        _shouldRefresh.value = true
    }

    fun initializeOrganization() {
        viewModelScope.launch {
            initOrganizationUseCase.initialize()
        }
    }

    fun restoreClassesScreen() {
        classesRepository.selectTab(
            classesRepository.currentTab.takeIf { it != ClassesScreen.LOGIN } ?: ClassesScreen.LOGIN
        )
    }

    suspend fun updateSubscriptions(
        currentGroups: List<NotificationGroup>,
        selectedGroups: List<NotificationGroup>,
        subscribeAll: Boolean
    ): Any {
        var deviceNotFound = false
        val toUnsubscribe = if (subscribeAll) {
            emptyList()
        } else {
            currentGroups.filter { !selectedGroups.contains(it) }
        }
        val toSubscribe = if (subscribeAll) {
            selectedGroups
        } else {
            selectedGroups.filter { !currentGroups.contains(it) }
        }
        for (group in toUnsubscribe) {
            if (deviceNotFound) {
                continue
            }
            val result = groupSubscriptionUseCase.subscribeToGroup(group.id, false)
            if (result is SubscriptionError && result.reason == SubscriptionErrorType.NOT_FOUND) {
                deviceNotFound = true
            }
        }
        for (group in toSubscribe) {
            if (deviceNotFound) {
                continue
            }
            val result = groupSubscriptionUseCase.subscribeToGroup(group.id, true)
            if (result is SubscriptionError && result.reason == SubscriptionErrorType.NOT_FOUND) {
                deviceNotFound = true
            }
        }
        // An unknown device is registered again before the subscriptions are retried.
        if (deviceNotFound) {
            if (createNotificationDeviceUseCase.registerDevice() !is Success) {
                return ErrorUiState(R.string.something_went_wrong_try_again)
            }
            for (group in toSubscribe) {
                if (groupSubscriptionUseCase.subscribeToGroup(group.id, true) is SubscriptionError) {
                    return ErrorUiState(R.string.something_went_wrong_try_again)
                }
            }
        }
        return SuccessUiState(
            R.string.success_notifications_subscription.takeIf { toSubscribe.isNotEmpty() }.orZero()
        )
    }

    // What the main screen and its binding read: the selected menu entry, the classroom side and its badge, the
    // splash and the loading dialog, and the content a push notification opens.

    /** The menu entry the user picked last, with the section it opens. */
    val selectedMenuItem = MutableStateFlow<MainMenuItem?>(null)

    /** Whether the user has a classroom session (the rooms side of the app): a log-in ended and no log-out since. */
    val roomsSession: StateFlow<LoginStatus> = authRepository.loginResult
        .map { LoginStatus((it.value.value as? Boolean).orFalse()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoginStatus(false))

    /** A session with no user token left, which the menu label's tap ends (as ActivityEventHandler's case 4 does). */
    @JvmField
    val loggedIn: LiveData<Boolean> = roomsSession.map { it.isLoggedIn && !hasUserToken() }.asLiveData()

    /** Whether the client has the public (media) side and the classroom (rooms) side. */
    val mediaEnabled = MutableStateFlow(true)
    val roomsEnabled = MutableStateFlow(false)
    val roomsAvailable: LiveData<Boolean> = roomsEnabled.asLiveData()

    /** The bottom-bar switch between the two sides shows when the client has both. */
    @JvmField
    val notificationsEnabled: LiveData<Boolean> =
        combine(mediaEnabled, roomsEnabled) { media, rooms -> !(media && rooms) }.asLiveData()

    /** Whether the classroom entry of the menu shows. */
    val velvoRioState = MutableStateFlow(RoomsMenuState.HIDDEN)

    /** The splash is left once the schools are loaded. */
    val skipSplash: Flow<Boolean> = _isLoading.map { !it }

    val presentLoadingDialog: Flow<Boolean> = _isLoading

    /** The name of the selected menu entry. */
    val label: LiveData<String> = selectedMenuItem.map { it?.section?.name.orEmpty() }.asLiveData()

    /** The side shown, which the switch shows: a class tab's screen and the screens opened from it are the classroom side; the switch and the log-in's changes cross sides (setRoomsView). */
    private val _isRoomsSide = MutableStateFlow(false)
    val isRoomsSide: StateFlow<Boolean> = _isRoomsSide

    /** The menu graph the menu button opens: the classroom menu on the rooms side, else the sections menu. */
    val menuGraphIds: StateFlow<Int> = isRoomsSide
        .map { rooms -> if (rooms) R.id.rooms_menu_nav_graph else R.id.media_menu_graph }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.id.media_menu_graph)

    /** The bottom bar's menu label's state (NavigationStateCollector, BadgeStateCollector), which showTvMenu applies. */
    val messageFlow = MutableSharedFlow<MenuLabelEvent>()
    val menuVisibility: Flow<MenuLabelEvent> = messageFlow

    /** Whether the bottom menu shows: it is visible and no search hides it. */
    val menuFlow: Flow<Boolean> = combine(isBottomBarVisible, searchState) { visible, search -> visible && search }

    val backPressed = MutableLiveData<Event<Unit>>()
    val invalidateMenuGraphs = MutableLiveData<Event<Unit>>()
    val removeCompletedProcess = MutableLiveData<Event<Unit>>()
    /** The log-in set-up's state for the main screen: a success for a user with terms of use to accept. */
    val loginSetupState: LiveData<ValueSource> = authRepository.sessionState.asLiveData()

    /** The push notification content still to open. */
    val pendingNavigation: Flow<PushNotificationMapper.Content> = pendingPushContent.filterNotNull()

    /** A tap on the menu label (with a session in force) opens the menu, through navigationEvents. */
    val refreshFlow = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch {
            refreshFlow.collect { onAction(MainActivityAction.Refresh) }
        }
    }

    /** Whether the last navigation was handled; the activity clears it after each navigation. */
    val navigated = MutableStateFlow(false)

    /** The selected class's badge the socket changed last, which the classroom badge shows, shared in [scope]. */
    fun badgeCount(scope: CoroutineScope): Flow<Any> =
        flow<Any?> { badgesNotifier.lastBadge.filterNotNull().collect(MainFlowCollector(this, this@MainActivityViewModel, 1)) }
            .filterNotNull().shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    fun updateVelvoRio(state: RoomsMenuState) {
        velvoRioState.value = state
    }

    /** Leaves the classroom side: no menu entry is selected and the public side shows. */
    fun resetRoomsNavigation() {
        selectedMenuItem.value = null
        savedBundle = null
        setRoomsView(false)
    }

    /** Ends the classroom session. */
    fun logout() {
        authRepository.logout()
        classesRepository.selectTab(ClassesScreen.LOGIN)
        onAction(MainActivityAction.Logout)
    }

    /**
     * Reads the extras of a push notification: the school it belongs to ([pushSchoolId], used once the schools
     * load) and, when it has a content type, the content to open.
     */
    fun handleIntentExtras(secondaryOrganizationId: String, content: String, contentType: String) {
        pushSchoolId = secondaryOrganizationId.toLongOrNull() ?: 0L
        if (contentType.isNotEmpty()) {
            pendingPushContent.value = pushNotificationMapper.map(content)
        }
    }

    /** The arguments the next classroom tab opens with (the chat thread or announcement a push names). */
    var savedArgs: Bundle?
        get() = savedBundle ?: Bundle().also { savedBundle = it }
        set(value) {
            savedBundle = value
        }

    /**
     * The section the menus pick, as a main section: a class tab of the rooms menu (null while none is picked) or a
     * section of the current school.
     */
    val sectionFlow: Flow<MainSection?> = merge(
        flow { classesRepository.tabs_state.collect(MainFlowCollector(this, this@MainActivityViewModel, 2)) },
        flow { currentSectionUseCase().collect(MainFlowCollector(this, this@MainActivityViewModel, 3)) },
    ).map { it as MainSection? }

    /** Makes the parent's ward [wardId] the selected one (an unknown id keeps the selection) and reads its classes. */
    suspend fun selectWard(wardId: String) {
        if (roomsInfoRepository.wardList.value.any { it.userId == wardId }) {
            roomsInfoRepository.selectWardById(wardId)
        }
        classesRepository.fetchClasses(roomsInfoRepository.selectedWard.value.userId)
    }

    /** A main screen shows: nothing opened from it is selected any more. */
    fun clearSelection() {
        isTopLevelDestination.value = true
    }

    /** Whether materials show on the classroom side: the section picked last is a class tab. */
    val materialsInRooms: StateFlow<Boolean> = selectedMenuItem
        .map { it?.section?.sectionSource == SectionSource.ROOMS }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // What the first commit's start and switch (ViewModelStateSyncCoroutine, ActivityEventHandler, ActivityStartupCoroutine) read.

    /** A message the main screen shows in a snackbar. */
    val errorEvent = MutableLiveData<Int>()

    /** Set once the client's subscriptions are applied. */
    val subscriptionsLoaded = MutableLiveData<OnceValueHolder<Boolean>>()

    val isFirstRun = MutableStateFlow(true)
    var deepLinkPath: String = ""
    var deepLinkHost: String = ""

    val isSessionActive: StateFlow<Boolean> = roomsSession.map { it.isLoggedIn }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The rooms log-in's result: its value is true once the user is logged in. */
    val loginResult get() = authRepository.loginResult

    /** Whether a user token is held. */
    fun hasUserToken(): Boolean = authRepository.userTokenFlow.value.isNotBlank()

    /** Puts [selected] as the rooms side's class; with none ([ClassesViewModel.EMPTY_STATE]) the rooms side shows its log-in. */
    fun syncRepo(selected: OnceValueHolder<AssignmentDetails>) {
        classesRepository.selectedClass.value = selected
        classesRepository.selectTab(ClassesScreen.LOGIN)
    }

    /** The public side's section (null until the start selects one), where the switch back to the public side goes. */
    private val mediaSection: StateFlow<MainMenuItem?> =
        flow { currentSectionUseCase().collect(MainFlowCollector(this, this@MainActivityViewModel, 3)) }
            .map { MainMenuItem(it as MainSection) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The class tab whose screen showed last (null before one shows). */
    private val roomsSection = MutableStateFlow<MainMenuItem?>(null)

    /** A classroom screen shows: the class tab of [destination] (its own or its graph's) is the classroom side's section. */
    fun showRoomsTab(destination: NavDestination) {
        NavigationTab.entries.firstOrNull { tab -> destination.hierarchy.any { it.id == tab.destinationId } }
            ?.let { roomsSection.value = MainMenuItem(MainSection(it.name, it.name, null, it, SectionSource.ROOMS)) }
    }

    /** The section of the side shown, which a turned screen opens again: the class tab on the classroom side, else the public side's section. */
    val shownSideSection: StateFlow<MainMenuItem?>
        get() = if (isRoomsSide.value) roomsSection else mediaSection

    /** The sections picked from now on, which the screens open: a turned screen's activity is not handed the last ones again. */
    val pickedSections: Flow<MainSection?> = sectionFlow.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000))

    /** The log-in's changes after the start: true once a log-in succeeds, false once the user is logged out. */
    val eventsFlow: Flow<Boolean> = authRepository.loginResult
        .map { (it.value.value as? Boolean).orFalse() }.distinctUntilChanged().drop(1)

    // What MainSectionCollector reads and sets as the log-in's state changes.
    val isSchoolChooserVisible = MutableLiveData<Boolean>()
    val isSearchVisible = MutableLiveData<Boolean>()
    val roomsFlag: StateFlow<Boolean> get() = roomsEnabled
    val velvoRioVisible = MutableLiveData(true)
    val currentSectionFlow: StateFlow<MainSection?> = sectionFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    fun selectLoginFlow() = classesRepository.selectTab(ClassesScreen.LOGIN)

    init {
        viewModelScope.launch(block = ReminderSyncCoroutine(this))
        viewModelScope.launch(block = ViewModelStateSyncCoroutine(this))
    }
}
