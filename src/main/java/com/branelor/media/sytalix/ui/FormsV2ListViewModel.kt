/*
 * Supplies FormsV2ListFragment with a paged forms flow, built from sources that FormsSearchState
 * creates and cached in the view model scope, plus the current school as LiveData.
 */
package com.branelor.media.sytalix.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.forms2.FormsSearchState
import app.organization.InitOrganizationUseCase
import app.school.usecase.CurrentSchoolUseCase
import app.ui.NavigationViewModel

class FormsV2ListViewModel(
    val formsDataSourceFactory: FormsSearchState,
    val mapper: InitOrganizationUseCase,
    currentSchoolUseCase: CurrentSchoolUseCase,
) :
    NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.invoke().asLiveData()

    /**
     * initialLoadSize 30 overrides the default of three pages (90), so every request asks for 30
     * items.
     */
    val formsFlow = Pager(
        PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30)
    ) {
        formsDataSourceFactory.create()
    }.flow.cachedIn(viewModelScope)

}
