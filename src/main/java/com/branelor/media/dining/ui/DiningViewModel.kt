/*
 * Backs the dining screen with the current school and section as LiveData, the menu filters, the
 * selected filter, and a paged list. Each paging source gets this view model and the selected
 * filter's position in menuItems. A new selection therefore takes effect when the fragment
 * refreshes the adapter. diningData loads on the IO dispatcher only while observed.
 */
package com.branelor.media.dining.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ui.NavigationViewModel
import app.menu.Menu
import app.ui.binding.loadDiningData
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.DiningDataSourceFactory
import section.dining.CurrentDiningFetcher as CurrentDiningFeatureUseCase
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import app.chat.threadinfo.ClassDataMapper
import app.school.model.Filter
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase

@HiltViewModel
class DiningViewModel @Inject constructor(
    val diningDataSourceFactory: DiningDataSourceFactory,
    private val mapper: ClassDataMapper,
    defaultDispatchersProvider: DispatchersProvider,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase,
    val getDisclaimerUseCase: CurrentDiningFeatureUseCase
) : NavigationViewModel() {

    val currentSchool = currentSchoolUseCase.currentSchoolFlow().asLiveData()
    val currentSection = currentSectionUseCase.sectionsFlow().asLiveData()

    private val _refreshing = MutableLiveData<Menu>()
    val refreshing = _refreshing

    private val _selectedItem = MutableLiveData<Filter?>()
    val selectedItem = _selectedItem

    val menuItems = MutableLiveData<List<Filter>>()

    /**
     * Pages and the first load both hold 20 items. cachedIn keeps loaded pages in viewModelScope,
     * so a recreated fragment reuses them instead of reloading.
     */
    val pagedItems = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20,
        ),
        pagingSourceFactory = {
            diningDataSourceFactory.create(
                diningViewModel = this,
                index = menuItems.value?.indexOfFirst { filter ->
                    filter.id == selectedItem.value?.id
                } ?: -1
            )
        }
    ).flow.cachedIn(viewModelScope)


    /**
     * Starts when first observed. If no observer remains for 5000 ms, the block is cancelled and
     * reruns on the next observation unless it had already completed.
     */
    val diningData = liveData<Any?>(Dispatchers.IO, timeoutInMs = 5000L) {
        loadDiningData(this@DiningViewModel, this)
    }

    /**
     * Matches the id against menuItems; an unknown id or null menuItems sets the selection to
     * null.
     */
    fun selectItem(filterId: Long?) {
        _selectedItem.value = menuItems.value?.firstOrNull {
            it.id == filterId
        }
    }
}
