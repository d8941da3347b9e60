package com.branelor.media.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.t1_2
import androidx.lifecycle.viewModelScope
import auth.AuthAppRepository
import base.BaseStateViewModel
import brands.BrandsMapper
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
import locale.GetSupportedLocalesUseCase
import mapping.SchoolsMapper
import app.school.model.School
import notifications.GetNotificationDeviceUseCase
import notifications.GetNotificationGroupsUseCase
import picker.PickerItem
import preferences.SharedPreferencesManager
import rooms.RoomsInfoRepository
import school.DefaultSchoolIdUseCase
import school.GetSchoolInfoUseCase
import school.GetSchoolsUseCase
import settings.SettingsAction
import settings.SettingsState
import subscriptions.GetSubscriptionsUseCase

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val authAppRepository: AuthAppRepository,
    private val roomsInfoRepository: RoomsInfoRepository,
    private val classesRepository: ClassesViewModel,
    private val mapper: BrandsMapper,
    private val schoolMapper: SchoolsMapper,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val dispatchers: DispatchersProvider,
    currentSchoolUseCase: GetSchoolInfoUseCase,
    getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    getNotificationDeviceUseCase: GetNotificationDeviceUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    val schoolsUseCase: GetSchoolsUseCase,
    private val defaultSchoolIdUseCase: DefaultSchoolIdUseCase,
    private val getSupportedLocales: GetSupportedLocalesUseCase,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
) : BaseStateViewModel<SettingsState, SettingsAction>() {

    val schools = schoolsUseCase().filterNotNull().asLiveData()

    private val _isRefreshing = MutableStateFlow(false)
    val refreshingState = _isRefreshing
    private val _toggleState = MutableStateFlow(false)

    val hasMultipleSchools = schoolsUseCase().filterNotNull().map { it.size > 1 }.asLiveData()

    val defaultSchool = t1_2.c(defaultSchoolIdUseCase().asLiveData()) { schoolId -> schoolId != null }

    val notificationGroups = t1_2.b(
        getNotificationGroupsUseCase().filterNotNull()
            .map { groups -> groups.also { _isRefreshing.value = false } }
            .asLiveData(),
    ) { groups -> groups.isNotEmpty() }

    val notificationsEnabled = getNotificationDeviceUseCase().filterNotNull().map { it.enabled }.asLiveData()

    val currentLocale = flow { emit(fetchCurrentLocale()) }.asLiveData()

    val currentSchool = currentSchoolUseCase().map { it.name }.asLiveData()

    init {
        viewModelScope.launch {
            roomsInfoRepository.refreshAppData()
        }
    }

    override fun initialState(): SettingsState {
        viewModelScope.launch(dispatchers.io) {
            getSubscriptionsUseCase()
        }
        return SettingsState(true, null, null)
    }

    fun mapSchoolsToArray(schools: LiveData<List<School>>): Array<PickerItem> {
        return (schools.value?.map { school -> schoolMapper.toPickerItem(school.name, school.id) } ?: emptyList())
            .toTypedArray()
    }

    suspend fun fetchCurrentLocale() = getCurrentLocale().locale

    override fun onAction(action: SettingsAction) {
        viewModelScope.launch {
            sendEvent(action.toDirections())
        }
    }
}
