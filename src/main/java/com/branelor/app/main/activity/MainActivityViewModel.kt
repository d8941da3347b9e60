package com.branelor.app.main.activity

import actions.Action
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.j_2
import auth.AuthRepository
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
import groups.NotificationGroup
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mapping.FlowMapper
import app.notification.subscription.DeviceRegistrar
import app.notification.subscription.GroupSubscriber
import app.notification.subscription.SubscriptionError
import notifications.SubscriptionErrorType
import result.Resource
import app.rooms.wards.WardRepository
import screens.ClassesScreen
import sections.SectionFlow
import settings.BrandRepositoryHolder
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
    badgesNotifier: BadgeSocketController,
    val flagManager: FeatureFlags,

    private val initOrganizationUseCase: InitializeSchoolsUseCase,
    private val schoolsUseCase: j_2,

    private val getSubscriptions: SubscriptionSync,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val getNotificationGroupsUseCase: j_2,
    private val groupSubscriptionUseCase: GroupSubscriber,
    private val createNotificationDeviceUseCase: DeviceRegistrar,
    private val sectionsMapper: SectionFlow,
    private val pushNotificationMapper: FlowMapper
) : NavigationViewModel() {

    var lastRefreshTime: Long = 0L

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

    val currentUser = authRepository.currentUser.asLiveData().distinctUntilChanged()

    private val _isRoomsView = MutableStateFlow(false)
    val isRoomsView: StateFlow<Boolean> = _isRoomsView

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

    val hasBadges = badgesNotifier.badgeUpdates.filterNotNull().map { it > 0 }
        .asLiveData().distinctUntilChanged()

    val totalUnreadCount = combine(classesRepository.unreadCount, badgesNotifier.unreadMessages) { classes, others ->
        classes + others
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun onAction(action: Action) {
        when (action) {
            MainActivityAction.Refresh -> viewModelScope.launch { _navigationEvents.emit(Unit) }
            MainActivityAction.Logout -> viewModelScope.launch { _logoutEvents.emit(Unit) }
            MainActivityAction.Dismiss -> Unit
        }
    }

    // Puts a header for each school in front of the groups that belong to it.
    suspend fun groupBySchool(groups: List<NotificationGroup>): List<NotificationGroup> {
        val grouped = ArrayList<NotificationGroup>()
        val schools = schoolsUseCase.g()
        if (schools !is Resource.Success) {
            return grouped
        }
        for (school in schools.data) {
            groups.filter { it.schoolId == school.id }
                .takeIf { it.isNotEmpty() }
                ?.let { schoolGroups ->
                    grouped.add(NotificationGroup(school.name, school.id))
                    for (group in schoolGroups) {
                        grouped.add(group)
                    }
                }
        }
        return grouped
    }

    fun loadSubscriptions() {
        viewModelScope.launch {
            _notificationGroups.value = groupBySchool(getSubscriptions())
        }
    }

    fun hasCredentials(): Boolean = email.isNotBlank() && password.isNotBlank()

    fun setRoomsView(isRoomsView: Boolean) {
        _isRoomsView.value = isRoomsView
        sharedPreferencesManager.setBoolean("is_rooms_view", isRoomsView)
    }

    fun requestRefresh() {
        _shouldRefresh.value = true
    }

    fun initializeOrganization() {
        viewModelScope.launch {
            initOrganizationUseCase()
        }
    }

    fun restoreClassesScreen() {
        classesRepository.updateScreen(
            classesRepository.currentScreen.takeIf { it != ClassesScreen.LOGIN } ?: ClassesScreen.LOGIN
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
            val result = groupSubscriptionUseCase(group.id, false)
            if (result is SubscriptionError && result.reason == SubscriptionErrorType.NOT_FOUND) {
                deviceNotFound = true
            }
        }
        for (group in toSubscribe) {
            if (deviceNotFound) {
                continue
            }
            val result = groupSubscriptionUseCase(group.id, true)
            if (result is SubscriptionError && result.reason == SubscriptionErrorType.NOT_FOUND) {
                deviceNotFound = true
            }
        }
        // An unknown device is registered again before the subscriptions are retried.
        if (deviceNotFound) {
            if (createNotificationDeviceUseCase() !is Resource.Success) {
                return ErrorUiState(R.string.something_went_wrong_try_again)
            }
            for (group in toSubscribe) {
                if (groupSubscriptionUseCase(group.id, true) is SubscriptionError) {
                    return ErrorUiState(R.string.something_went_wrong_try_again)
                }
            }
        }
        return SuccessUiState(
            R.string.success_notifications_subscription.takeIf { toSubscribe.isNotEmpty() }.orZero()
        )
    }
}
