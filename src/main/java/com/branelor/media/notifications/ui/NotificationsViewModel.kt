/*
 * Exposes the current school and section as LiveData and a paged stream of notifications; whenever
 * the pager needs a new source it asks the factory, which keeps that source so it can be
 * invalidated later.
 */
package com.branelor.media.notifications.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.school.model.School
import app.school.model.Section
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.Flow

class NotificationsViewModel(
    val notificationsDataSourceFactory: NotificationsDataSourceFactory,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase
) : NavigationViewModel() {

    @JvmField
    val selectedSchool: LiveData<School> = currentSchoolUseCase.currentSchoolFlow().asLiveData()

    @JvmField
    val selectedSection: LiveData<Section> = currentSectionUseCase.currentSectionFlow().asLiveData()

    /**
     * Pages of 20 with no placeholders; cachedIn keeps loaded pages in the view model's scope, so
     * a recreated view collects them again instead of reloading.
     */
    val pagedNotifications: Flow<PagingData<Any>> = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
    ) { notificationsDataSourceFactory.create() }.flow.cachedIn(viewModelScope)

}
