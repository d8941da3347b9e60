/*
 * Backs the notification settings screen with state for schools, notification groups, time zone
 * and the email switches. It also turns an edited group selection into subscription calls. At
 * construction it starts three coroutines in viewModelScope that hand the view model to
 * NotificationsPublisher, NotificationsCollector and ObserveSettingsFlowCoroutine.
 * applySubscriptionChanges diffs two selections, unsubscribes and then subscribes, and registers
 * the device again when a call fails with NOT_FOUND.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository
import app.core.EncryptedPrefs as SharedPreferencesManager
import app.core.SuccessUiState
import app.core.ErrorUiState
import app.core.orZero
import app.notification.subscription.DeviceRegistrar
import app.notification.subscription.GroupSubscriber
import app.notification.subscription.SubscriptionError
import app.notification.subscription.SubscriptionFailure
import app.school.usecase.SyncMarker
import app.feed.ListItem
import app.mapper.BrandRepositoryHolder
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.flow.NotificationsCollector
import app.flow.NotificationsPublisher
import app.flow.ObserveSettingsFlowCoroutine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notifications.GetNotificationGroupsUseCase
import notifications.invoke
import school.GetSchoolsUseCase
import school.invoke
import subscriptions.GetSubscriptionsUseCase

class NotificationsViewModel(
    private val mapper: BrandRepositoryHolder,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val authRepository: AuthRepository,
    private val schoolsUseCase: GetSchoolsUseCase,
    val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    private val groupSubscriptionUseCase: GroupSubscriber,
    private val createNotificationDeviceUseCase: DeviceRegistrar
) : NavigationViewModel() {

    init {
        schoolsUseCase().filterNotNull().asLiveData()
    }

    val userFlow = authRepository.loginResult

    val mutableResult = MutableLiveData<Boolean>()
    val result = mutableResult

    /**
     * Started eagerly with null as its first value, so null means no list has arrived yet, while
     * an empty list is a loaded one.
     */
    val notificationGroups = getNotificationGroupsUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val schoolsState = schoolsUseCase().filterNotNull().map { it.isNotEmpty() }.asLiveData()
    val subscriptionGroups = getNotificationGroupsUseCase().filterNotNull()
        .map { groups -> buildSubscriptionGroups(groups.map { mapper.map(it) }) }.asLiveData()
    private val mutableTimeZone = MutableStateFlow("")
    val timeZone = mutableTimeZone

    val mutableChatEmailEnabled = MutableStateFlow(false)
    val chatEmailEnabled = mutableChatEmailEnabled
    val mutableAnnouncementsEmailEnabled = MutableStateFlow(false)
    val announcementsEmailEnabled = mutableAnnouncementsEmailEnabled


    init {
        viewModelScope.launch {
            loadMediaSubscription()
        }
        viewModelScope.launch {
            observeEmailSubscriptions()
        }
        viewModelScope.launch {
            observeTimeZone()
        }
    }

    suspend fun buildSubscriptionGroups(list: List<ListItem>): List<ListItem> {
        val final = mutableListOf<ListItem>()
        // If the schools fetch is not a Success, the result is an empty list whatever groups were
        // passed in.
        val schools = (schoolsUseCase.fetch() as? Success)?.result ?: return final

        // The output follows the order of the schools. For example, with schools A and B and
        // groups only for B, the result is [B header, B's groups]. Groups whose schoolId matches
        // no school are dropped.
        schools.forEach { school ->
            val groups = list.filter { it.schoolId == school.id }
            if (groups.isNotEmpty()) {
                final.add(ListItem(title = school.name, id = school.id))
                final.addAll(groups)
            }
        }
        return final
    }

    suspend fun loadNotificationGroups(): List<ListItem> {
        val result = getNotificationGroupsUseCase.fetch()
        // Any non-Success result gives an empty list, the same as having no groups.
        if (result !is Success) return emptyList()
        return result.result.map { mapper.map(it) }
    }

    /**
     * Returns an ErrorUiState or a SuccessUiState typed as Any, so callers must check the type.
     */
    suspend fun applySubscriptionChanges(
        initialSubscriptions: List<ListItem>,
        finalSubscriptions: List<ListItem>,
    ): Any {
        // Uses ListItem equality. For example, initial {1,2} and final {2,3} unsubscribes 1,
        // subscribes 3 and leaves 2 alone.
        val toSubscribe = finalSubscriptions.filter { it !in initialSubscriptions }
        val toUnsubscribe = initialSubscriptions.filter { it !in finalSubscriptions }

        var hasFailed404 = false

        // After a NOT_FOUND, the remaining calls in both loops are skipped. Any other failure
        // returns at once and keeps the calls already made.
        toUnsubscribe.forEach { group ->
            if (hasFailed404) return@forEach
            val r =
                groupSubscriptionUseCase.subscribeToGroup(group.id, wantsSubscription = false)
            if (r is SubscriptionFailure && r.failure == SubscriptionError.NOT_FOUND) {
                hasFailed404 = true
            } else if (r is SubscriptionFailure) {
                return ErrorUiState(R.string.something_went_wrong_try_again)
            }
        }

        toSubscribe.forEach { group ->
            if (hasFailed404) return@forEach
            val r = groupSubscriptionUseCase.subscribeToGroup(group.id, wantsSubscription = true)
            if (r is SubscriptionFailure && r.failure == SubscriptionError.NOT_FOUND) {
                hasFailed404 = true
            } else if (r is SubscriptionFailure) {
                return ErrorUiState(R.string.something_went_wrong_try_again)
            }
        }

        // A NOT_FOUND result means the device is unknown: register it again and retry the subscriptions
        if (hasFailed404) {
            // After registering, every group in toSubscribe is subscribed again, including groups
            // that succeeded before the NOT_FOUND.
            val r = createNotificationDeviceUseCase()
            if (r !is Success) { return ErrorUiState(R.string.something_went_wrong_try_again) }
            toSubscribe.forEach { group ->
                val retry = groupSubscriptionUseCase.subscribeToGroup(group.id, wantsSubscription = true)
                if (retry is SubscriptionFailure) {
                    return ErrorUiState(R.string.something_went_wrong_try_again)
                }
            }
        }

        // Carries the success message only when toSubscribe is not empty; a change that only
        // removes groups passes takeIf's null through orZero.
        return SuccessUiState(
            R.string.success_notifications_subscription.takeIf { toSubscribe.isNotEmpty() }.orZero()
        )
    }

    private suspend fun loadMediaSubscription() {
        NotificationsPublisher(this).publish()
    }

    private suspend fun observeEmailSubscriptions() {
        NotificationsCollector(this).collect()
    }

    private suspend fun observeTimeZone() {
        ObserveSettingsFlowCoroutine(this).observe()
    }
}
