/*
 * Holds the state behind the athletics list: a paging flow of ListItem pages from the data source
 * factory, the section's sports and the subset picked as filters, and the picked team ids. It also
 * keeps LiveData for loading, games, scores and calendar events. Picking a date writes the current
 * filter ids and the date into the factory and invalidates it, so the pager builds a fresh source.
 * Calendar logic comes from CalendarViewModel, which gets the selected filters as its events
 * source.
 */
package com.branelor.media.athletics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.calendar2.CalendarViewModel
import app.chat.threadinfo.ClassDataMapper
import dispatchers.DispatchersProvider
import app.observer.ListItem
import app.school.model.Filter
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import app.prirebex.CalendarSectionLoader
import app.session2.AthleticsDataSourceFactory
import kotlinx.coroutines.flow.Flow

class AthleticsViewModel(
    private val athleticsDataSourceFactory: AthleticsDataSourceFactory,
    getDatesWithEventsUseCase: CalendarSectionLoader,
    private val mapper: ClassDataMapper,
    defaultDispatchersProvider: DispatchersProvider,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: CurrentSectionUseCase
) : CalendarViewModel(getDatesWithEventsUseCase, defaultDispatchersProvider) {

    private val mutableEvents = MutableLiveData<List<ListItem>?>()
    override val eventsSource: LiveData<List<Filter>>
        get() = filters
    /**
     * Exposed as the same mutable object, not a read-only view, as are games, scores, filters and
     * isLoading.
     */
    val events4 = mutableEvents
    private val mutableGames = MutableLiveData<List<ListItem>?>()
    val games = mutableGames
    private val mutableScores = MutableLiveData<List<ListItem>?>()
    val scores = mutableScores
    private val mutableFilters = MutableLiveData<List<Filter>>()
    val filters = mutableFilters
    private val mutableItems = MutableLiveData<List<Filter>>()
    /** The current section's sports, the filters [applyFilters] picks from. */
    val sportFilters = mutableItems
    // first: loading, second: reload requested
    private val mutableIsLoading = MutableLiveData(Pair(false, false))
    val isLoading = mutableIsLoading

    /**
     * asLiveData collects these flows only while the LiveData has active observers.
     */
    val currentSchool = currentSchoolUseCase.currentSchoolFlow().asLiveData()
    val currentSection = currentSectionUseCase.selectedSectionFlow().asLiveData()

    /**
     * Pages of 20 with a first load of 20 and no placeholders; the lambda runs whenever a new
     * source is needed, as after invalidate, and cachedIn keeps loaded pages in viewModelScope for
     * a view that collects again.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false, initialLoadSize = 20
        )
    ) {
        athleticsDataSourceFactory.create()
    }.flow.cachedIn(viewModelScope)

    override fun reload() {
        // Sets not loading with a reload requested; the fragment reads only the first value.
        mutableIsLoading.value = (Pair(false, true))
    }

    override fun selectDate(selectedDate: String) {
        // Both values are set before invalidate, so the reload it triggers sees the new ids and
        // date.
        athleticsDataSourceFactory.apply {
            updateFilters(selectedFilterIds)
            updateDate(selectedDate)
            invalidate()
        }
    }

    fun applyFilters(newSelectedFilters: List<ListItem>) {
        // Keeps the sports whose itemId matches any picked item, in the sports list's order:
        // sports 1, 2, 3 with picks 3 and 1 give 1, 3. No sports list yields an empty list, and
        // postValue delivers later, so filters does not change at once.
        mutableFilters.postValue(mutableItems.value?.filter { filter ->
            newSelectedFilters.any { it.itemId == filter.itemId }
        } ?: emptyList())
    }

    /**
     * Ids may be null; selectedTeamIds skips them, so ids [5, null, 7] read back as [5, 7].
     */
    var selectedFilterIds = ArrayList<Int?>()

    /** The teams picked in the filter: the ids the next day's list is narrowed to. */
    var selectedTeamIds: List<Long>
        get() = selectedFilterIds.mapNotNull { it?.toLong() }
        set(value) {
            // Replaces the list with a new one; toInt keeps only the low 32 bits, so ids beyond
            // the Int range come back changed.
            selectedFilterIds = ArrayList(value.map { it.toInt() })
        }

    /** The picked teams as the filter's list shows them. */
    val teamSelection = TeamSelection(ArrayList(), null)

    /** A day picked on the calendar: the list shows the games from that day on. */
    fun onDateSelected(date: String) = selectDate(date)

    /** The calendar's days with games, by month. */
    fun dateEventsMap(): Map<Int, List<app.calendar2.CalendarDay>>? = eventsByDay.value

    /**
     * A mutable holder of picked ids and the adapter that shows them; teamSelection starts empty
     * with no adapter.
     */
    class TeamSelection(val items: MutableList<Long>, var adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?)
}
