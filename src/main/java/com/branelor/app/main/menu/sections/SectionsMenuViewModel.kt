package com.branelor.app.main.menu.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.coroutine2.FormsPagingSource
import app.organization.InitOrganizationUseCase
import app.school.model.School
import app.school.model.Section
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.sections.forms.OpenSectionFormSuspend
import app.ui.NavigationViewModel
import dispatchers.DispatchersProvider
import forms.usecase.FormsPageLoader
import forms.usecase.MenuFormsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import subscriptions.GetSubscriptionsUseCase

/**
 * The section menu of the current school: its sections, then the school's forms shown on the menu, page by page
 * ([sectionsFlow]); picking one makes it the current section, or opens the form ([openForm]).
 */
class SectionsMenuViewModel(
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    val initOrganizationUseCase: InitOrganizationUseCase,
    private val dispatchers: DispatchersProvider,
    currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase,
    val menuFormsUseCase: MenuFormsUseCase,
    val formsPageLoader: FormsPageLoader
) : NavigationViewModel() {

    val selectedSchool: LiveData<School> = currentSchoolUseCase().asLiveData()

    /** Set when the picked section is (already) the current one: the menu closes. */
    val sectionChanged = MutableLiveData<Any>()

    val clickEvent = MutableLiveData<Any>()

    /** Whether the school has no forms at all. */
    val emptyStateFlow = MutableStateFlow(false)

    val sectionsFlow: Flow<PagingData<Section>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            FormsPagingSource(currentSchoolUseCase, menuFormsUseCase, initOrganizationUseCase)
        }.flow.cachedIn(viewModelScope)

    fun openForm(section: Section) {
        viewModelScope.launch {
            OpenSectionFormSuspend(this@SectionsMenuViewModel, section, true).invoke()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
