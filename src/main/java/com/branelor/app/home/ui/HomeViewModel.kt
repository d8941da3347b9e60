package com.branelor.app.home.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.chat.cloud.ChatCloudDependencies
import app.core.EncryptedPrefs as SharedPreferencesManager
import app.ui.NavigationViewModel
import app.events2.EventUi
import app.permissions.PermissionDialogViewModel
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orZero
import app.home.model.CombinedFeed
import app.home.model.toHomeFeedData
import app.menu.Menu
import app.home.feed.HomeToNewsDetailsAction
import com.branelor.media.news.ui.model.NewsUI

class HomeViewModel(
    private val homeFeedRepository: ChatCloudDependencies,
    val branelorSchoolAppRepository: PermissionDialogViewModel,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase,
    val getNotificationGroupsUseCase : SchoolsOrGroupsUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager
) : NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.currentSchoolFlow().asLiveData()

    // The school the home screen shows, as the home feed's handlers read it
    val mutableCurrentSchool get() = currentSchool

    private val _firstState = MutableLiveData<Menu?>()
    val firstState = _firstState

    private val _secondState = MutableLiveData<List<EventUi>?>()
    val feedState = _secondState

    // The school's combined feed on the home screen (its list shows while it has items)
    val eventsState get() = _thirdState

    val _thirdState = MutableLiveData<List<CombinedFeed>?>()
    val permissionState = _thirdState

    val _sectionId = MutableLiveData<Unit?>()
    private val _refreshState = MutableLiveData<Boolean?>()
    val refreshState = _refreshState

    val sectionFeed = _sectionId.switchMap { sectionId ->
        liveData { emit(LoadingUiState(sectionId)); emit(loadHomeFeed()) }
    }

    private val _permissionDenyCount: MutableLiveData<Int> = MutableLiveData()
    val permissionDenyCount: MutableLiveData<Int> = _permissionDenyCount

    var clickNotNowCount : Int = 0
    init {
        _permissionDenyCount.value = sharedPreferencesManager.getInt("permission_deny_count", 0)
        clickNotNowCount = sharedPreferencesManager.getInt("click_not_now_count", 0)
    }

    // What the home feed's handlers set: a new value of the first reloads the feed, the others are what it shows
    val mutableSectionId get() = _sectionId
    val mutableFirstState get() = _firstState
    val mutableSecondState get() = _secondState
    val mutableThirdState get() = _thirdState
    val mutableRefreshState get() = _refreshState

    /** The current school's home feed from the api backend (GET v2/o/[school_id]/home.json). */
    suspend fun loadHomeFeed(): ValueSource = try {
        val response = homeFeedRepository.cloudDataSource.getHomeSections()
        val body = response.body()
        if (response.isSuccessful && body != null) SuccessUiState(body.toHomeFeedData())
        else ErrorUiState(null, response.message(), response.code())
    } catch (e: java.io.IOException) {
        ErrorUiState(null, e.message.orEmpty())
    }

    /** A news article tapped in the home feed opens the article's details. */
    fun onNewsClicked(article: NewsUI) = navigate(HomeToNewsDetailsAction(article))

    /** "Not now" on the notification prompt: counted, the prompt stops showing after three. */
    fun notNowClicked() {
        clickNotNowCount += 1
        sharedPreferencesManager.setInt(clickNotNowCount, "click_not_now_count")
    }

    /** The notification permission refused: counted, after two the prompt offers the system settings. */
    fun permissionDenied() {
        val count = _permissionDenyCount.value.orZero() + 1
        sharedPreferencesManager.setInt(count, "permission_deny_count")
        _permissionDenyCount.value = count
    }
}
