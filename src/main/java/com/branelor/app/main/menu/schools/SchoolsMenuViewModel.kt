package com.branelor.app.main.menu.schools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.main.menu.SelectSchoolsCoroutine
import app.main.menu.UpdateFavoriteCoroutine
import app.school.model.School
import app.school.usecase.CurrentSchoolUseCase
import app.core.EncryptedPrefs
import schoolselection.SchoolSelectionListener
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.Success

/**
 * The schools menu: the organization's schools, the one the user looks at, the schools whose favourite mark the user
 * changed, and the menu labels in the organization's own word for "schools".
 */
class SchoolsMenuViewModel(
    val sharedPreferencesManager: EncryptedPrefs,
    val schoolSelectionListener: SchoolSelectionListener,
    val favoritesRepository: Any,
    val currentSchoolUseCase: CurrentSchoolUseCase,
) : ViewModel() {

    val selectedSchool: StateFlow<School?> =
        currentSchoolUseCase.currentSchoolFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField
    val selectedSchoolId: LiveData<Long> = currentSchoolUseCase.currentSchoolFlow().map { it.id }.asLiveData()

    val schools = MutableLiveData<List<School>>()

    val displayedSchools = MutableLiveData<List<School>>()

    val changedSchools: MutableList<School> = mutableListOf()

    val schoolsTerm = MutableLiveData<String>()
    val schoolsTitle = MutableLiveData<String>()
    val seeMySchoolsText = MutableLiveData<String>()
    val seeAllSchoolsText = MutableLiveData<String>()
    val selectYourSchoolsText = MutableLiveData<String>()
    val customizeMenuText = MutableLiveData<String>()

    init {
        viewModelScope.launch { loadSchools() }
    }

    private suspend fun loadSchools() {
        val stored = (currentSchoolUseCase.repository.getSchools() as? Success)?.value as? List<*>
        val list = stored.orEmpty().filterIsInstance<School>().sortedBy { it.position }
        schools.value = list
        displayedSchools.value = list
    }

    /** Makes [school] the one the user looks at. */
    fun selectSchool(school: School) {
        viewModelScope.launch { UpdateFavoriteCoroutine(this@SchoolsMenuViewModel, school)() }
    }

    /** Makes [school], picked in the organizations list, the one the user looks at. */
    fun handleOnSchoolChanged(school: School) = selectSchool(school)

    /** Lists the stored schools again once school [schoolId] was picked. */
    fun handleOnSchoolReloaded(schoolId: Long) {
        viewModelScope.launch { loadSchools() }
    }

    /** Stores the favourite marks the user changed, then lists the schools as they are stored now. */
    fun saveFavorites() {
        viewModelScope.launch {
            SelectSchoolsCoroutine(this@SchoolsMenuViewModel)()
            loadSchools()
        }
    }

    companion object {
        /** [label] with its word "schools" replaced by the organization's [term]. */
        @JvmStatic
        fun formatLabel(label: String, term: String): String =
            label.replace("schools", term, ignoreCase = true)
    }
}
