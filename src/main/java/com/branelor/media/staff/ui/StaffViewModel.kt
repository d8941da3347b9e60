package com.branelor.media.staff.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.branelor.media.staff.ui.model.StaffMemberUI
import kotlinx.coroutines.flow.map

import app.chat.threadinfo.ClassDataMapper

import app.staff.StaffPagingProvider

import app.ui.NavigationViewModel

import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase

import app.model.ListItem
import app.school.model.Filter

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class StaffViewModel @Inject constructor(
    private val staffDataSourceFactory: StaffPagingProvider,
    private val mapper: ClassDataMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase
) : NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.currentSchoolFlow().asLiveData()
    val currentSection = currentSectionUseCase.currentSectionFlow().asLiveData()

    val filterState = MutableStateFlow<ListItem?>(null)
    val state: StateFlow<ListItem?> = filterState

    val pagingEvents = MutableLiveData<List<ListItem>>()

    val staff = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
        pagingSourceFactory = { staffDataSourceFactory.create() }
    ).flow.cachedIn(viewModelScope)

    /** The directory's pages as the list shows them: staff members. */
    val pagingData = staff.map { page -> page.map { it as StaffMemberUI } }

    fun setCurrentSchool(item: ListItem?) {
        viewModelScope.launch {
            filterState.emit(item)
        }

        // Apply the selected section as the list filter and reload the current page source
        val sectionId = item?.id
        if (sectionId != staffDataSourceFactory.filterId) {
            staffDataSourceFactory.filterId = sectionId
        }
        staffDataSourceFactory.pagingSource?.invalidate()
    }

    /** The staff section's filters, as the rows the filter selection offers (and picks from by id). */
    fun setFilters(filters: List<Filter>) {
        pagingEvents.value = filters.map { ListItem(it.name, it.id) }
    }

    // Search the directory for the typed query (an empty query lists it again) and reload the current page source
    fun setSearchQuery(query: String) {
        staffDataSourceFactory.query = query
        staffDataSourceFactory.pagingSource?.invalidate()
    }
}
