package com.branelor.app.home.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.j_2
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.chat.cloud.ChatCloudDependencies
import app.core.EncryptedPrefs as SharedPreferencesManager
import app.ui.NavigationViewModel
import app.events2.EventUi
import app.permissions.PermissionDialogViewModel

class HomeViewModel(
    private val homeFeedRepository: ChatCloudDependencies,
    val branelorSchoolAppRepository: PermissionDialogViewModel,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase,
    private val getNotificationGroupsUseCase : j_2,
    private val sharedPreferencesManager: SharedPreferencesManager
) : NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.schoolsFlow().asLiveData()

    // The school the home screen shows, as the home feed's handlers read it
    val mutableCurrentSchool get() = currentSchool

    private val _firstState = MutableLiveData<Unit?>()
    val firstState = _firstState

    private val _secondState = MutableLiveData<Unit?>()
    val feedState = _secondState

    // The school's coming events on the home screen
    val eventsState = MutableLiveData<List<EventUi>?>()

    val _thirdState = MutableLiveData<Unit?>()
    val permissionState = _thirdState

    val _sectionId = MutableLiveData<String?>()
    private val _refreshState = MutableLiveData<Boolean?>()
    val refreshState = _refreshState

    val sectionFeed = _sectionId.switchMap { sectionId ->
        liveData { emit(sectionId) }
    }

    private val _permissionDenyCount: MutableLiveData<Int> = MutableLiveData()
    val permissionDenyCount: MutableLiveData<Int> = _permissionDenyCount

    var clickNotNowCount : Int = 0
    init {
        _permissionDenyCount.value = sharedPreferencesManager.getInt("permission_deny_count", 0)
        clickNotNowCount = sharedPreferencesManager.getInt("click_not_now_count", 0)
    }

}
