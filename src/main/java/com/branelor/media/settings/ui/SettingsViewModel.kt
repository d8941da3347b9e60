/*
 * Gathers the settings screen's data from school, notification, locale and auth sources and
 * exposes each piece as LiveData. Most of it is converted from flows with asLiveData, which
 * collects only while the LiveData has an active observer. onAction only converts each
 * SettingsAction into navigation directions and sends them as an event for the fragment to follow.
 * Construction starts an app-data refresh and a locale load, and initialState starts a
 * subscription fetch on the IO dispatcher.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.flow.GroupListMapper
import app.flow.LanguageState
import app.flow.LanguageUpdateCoroutine
import app.flow.ObserveGroupCountCoroutine
import app.flow.SettingsLocaleLoader
import app.flow.UpdateLanguage
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository as AuthAppRepository
import base.BaseStateViewModel
import app.mapper.BrandRepositoryHolder as BrandsMapper
import app.rooms.classes.ClassesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import locale.GetCurrentLocaleUseCase
import app.di.ActionHandler as GetSupportedLocalesUseCase
import app.chat.threadinfo.ClassDataMapper as SchoolsMapper
import app.school.model.School
import notifications.GetNotificationDeviceUseCase
import notifications.GetNotificationGroupsUseCase
import notifications.invoke
import app.model.ListItem as PickerItem
import app.core.EncryptedPrefs as SharedPreferencesManager
import app.rooms.wards.WardRepository as RoomsInfoRepository
import app.school.usecase.SetDefaultSchoolUseCase as DefaultSchoolIdUseCase
import app.school.usecase.CurrentSchoolUseCase as GetSchoolInfoUseCase
import school.GetSchoolsUseCase
import school.invoke
import settings.SettingsAction
import settings.SettingsState
import subscriptions.GetSubscriptionsUseCase

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val authAppRepository: AuthAppRepository,
    val roomsInfoRepository: RoomsInfoRepository,
    val classesRepository: ClassesViewModel,
    val mapper: BrandsMapper,
    val schoolMapper: SchoolsMapper,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val dispatchers: DispatchersProvider,
    currentSchoolUseCase: GetSchoolInfoUseCase,
    getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    getNotificationDeviceUseCase: GetNotificationDeviceUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    val schoolsUseCase: GetSchoolsUseCase,
    val defaultSchoolIdUseCase: DefaultSchoolIdUseCase,
    private val getSupportedLocales: GetSupportedLocalesUseCase,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
) : BaseStateViewModel<SettingsState, SettingsAction>() {

    /**
     * filterNotNull drops null emissions, so observers only ever see a loaded list.
     */
    val schools = schoolsUseCase().filterNotNull().asLiveData()

    private val _isRefreshing = MutableStateFlow(false)
    val refreshingState = _isRefreshing
    private val _toggleState = MutableStateFlow(false)

    /** The user's own schools (the ones marked favourite) */
    val schoolList = schools.map(mapping.SchoolsMapper.INSTANCE)

    val singleSchool = flow { ObserveGroupCountCoroutine(this, this@SettingsViewModel).observe() }.asLiveData()

    val languageFlow = MutableStateFlow(LanguageState(false, null, null))
    val languageState = languageFlow

    /**
     * A MutableSharedFlow made with default arguments has no replay or buffer, so a value emitted
     * while nothing collects is lost.
     */
    val messageFlow = MutableSharedFlow<Any>()

    /**
     * Calls schoolsUseCase() again instead of reusing schools, so this is a separate collection.
     * One school gives false and two give true.
     */
    val hasMultipleSchools = schoolsUseCase().filterNotNull().map { it.size > 1 }.asLiveData()

    /**
     * There is no filterNotNull here, so a null id maps to false instead of being skipped.
     */
    val defaultSchool = defaultSchoolIdUseCase().asLiveData().map { schoolId -> schoolId != null }

    /**
     * The refreshing flag is reset as each group list passes through, and that happens only while
     * this LiveData is observed. The value is reduced to whether any group exists, so an empty
     * list gives false.
     */
    val notificationGroups = (
        getNotificationGroupsUseCase().filterNotNull()
            .map { groups -> groups.also { _isRefreshing.value = false } }
            .asLiveData()
    ).map { groups -> groups.isNotEmpty() }

    val notificationsEnabled = getNotificationDeviceUseCase().filterNotNull().map { it.enabled }.asLiveData()

    /**
     * Emits one value each time the flow is collected and does not follow later locale changes on
     * its own.
     */
    val currentLocale = flow { emit(fetchCurrentLocale()) }.asLiveData()

    val currentSchool = currentSchoolUseCase().map { it.name }.asLiveData()

    /** The default school as the picker shows it; null while there is none. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val defaultSchoolId: LiveData<PickerItem?> = defaultSchoolIdUseCase().filterNotNull().asLiveData()
        .switchMap { GroupListMapper(this, 0)(it) as LiveData<PickerItem?> }

    /** Whether a user is logged in: the log-out button shows then. */
    val loggedIn: LiveData<Boolean?> = authAppRepository.loginResult.map { it.value.getValue() as? Boolean }.asLiveData()

    init {
        // refreshAppData is awaited before currentUser is read, so the services copied into
        // authAppRepository come from the refreshed data.
        viewModelScope.launch {
            roomsInfoRepository.refreshAppData()
            authAppRepository.services.value = roomsInfoRepository.currentUser.value.services
        }
        // Runs as a separate coroutine, so the locale load does not wait for the refresh above.
        viewModelScope.launch { SettingsLocaleLoader(this@SettingsViewModel).load() }
    }

    override fun initialState(): SettingsState {
        // The state is returned at once, without waiting for the subscriptions call.
        viewModelScope.launch(dispatchers.io) {
            getSubscriptionsUseCase()
        }
        return SettingsState(true, null, null)
    }

    /**
     * Reads only the LiveData's current value, so one holding no value yet yields an empty array.
     * Two schools give two picker items in list order.
     */
    fun mapSchoolsToArray(schools: LiveData<List<School>>): Array<PickerItem> {
        return (schools.value?.map { school -> schoolMapper.toPickerItem(school.name, school.id) } ?: emptyList())
            .toTypedArray()
    }

    suspend fun fetchCurrentLocale() = getCurrentLocale().locale

    val supportedLocalesUseCase get() = getSupportedLocales
    val currentLocaleUseCase get() = getCurrentLocale

    fun handleAction(action: UpdateLanguage) {
        viewModelScope.launch { LanguageUpdateCoroutine(this@SettingsViewModel, action).update() }
    }

    /**
     * The fragment's events observer passes these directions to findNavController().navigate.
     */
    override fun onAction(action: SettingsAction) {
        viewModelScope.launch {
            sendEvent(action.toDirections())
        }
    }
}
