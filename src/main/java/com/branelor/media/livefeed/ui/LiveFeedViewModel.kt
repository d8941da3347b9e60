/*
 * Feeds the live feed screen: school and section flows exposed as LiveData, a cached Pager stream
 * of LiveFeedUI pages built from factory-made paging sources, and filter selection. Filters must
 * be set with updateFilters before selectFilter can find one by id. notifySchoolChanged
 * invalidates the factory's current source, so the Pager builds a new one and reloads.
 */
package com.branelor.media.livefeed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.livefeed3.LiveFeedUI
import androidx.paging.cachedIn
import datasource.LiveFeedDataSourceFactory
import app.chat.threadinfo.ClassDataMapper
import app.school.model.Filter
import app.core.OnceValueHolder
import app.ui.NavigationViewModel
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase

class LiveFeedViewModel(
    private val liveFeedDataSourceFactory: LiveFeedDataSourceFactory,
    private val mapper: ClassDataMapper,
    currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: CurrentSectionUseCase,
) : NavigationViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val currentSchoolState = currentSchoolUseCase.currentSchoolFlow().asLiveData()
    val currentSectionState = currentSectionUseCase.currentSectionFlow().asLiveData()

    private val _selectedArticleId = MutableLiveData<OnceValueHolder<Long>?>()
    val selectedArticleId: LiveData<OnceValueHolder<Long>?> = _selectedArticleId

    private val _selectedFilter = MutableLiveData<Filter?>()
    val selectedFilter: LiveData<Filter?> = _selectedFilter

    val filterList = MutableLiveData<List<Filter>>()

    /**
     * The cast is unchecked because generics are erased, so a wrong item type would fail only
     * where items are read.
     */
    @Suppress("UNCHECKED_CAST")
    val pagedFeed = Pager<Int, LiveFeedUI>(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false, prefetchDistance = 20, maxSize = 60, initialLoadSize = 20),
        pagingSourceFactory = { liveFeedDataSourceFactory.create() as PagingSource<Int, LiveFeedUI> },
    ).flow.cachedIn(viewModelScope)

    val dataSourceFactory: LiveFeedDataSourceFactory get() = liveFeedDataSourceFactory

    fun updateFilters(filters: List<Filter>) {
        filterList.value = filters
    }

    // the section's school changed: its feed loads again
    fun notifySchoolChanged() {
        // If no source has been created yet, the safe call does nothing.
        liveFeedDataSourceFactory.pagingSource?.invalidate()
    }

    fun selectFilter(id: Long?) {
        // With filter ids 1 and 2, selectFilter(3) sets null, as it also does when the filter list
        // was never set.
        _selectedFilter.value = filterList.value?.firstOrNull {
            id == it.id
        }
    }
}
