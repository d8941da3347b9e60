/*
 * Holds the events screen's selection state and builds the paged event list from
 * eventsDataSourceFactory. selectDate and selectFilterId write the factory's query or id, then
 * invalidate its current paging source. Invalidation makes the Pager call factory.create again for
 * the new parameters. Errors reported by the source are posted to error and reset loading. The
 * current school and section flows are exposed as LiveData.
 */
package com.branelor.media.events.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.calendar2.CalendarViewModel
import app.events2.EventUi
import datasource.EventsDataSourceFactory
import dispatchers.DispatchersProvider
import app.prirebex.CalendarSectionLoader
import kotlinx.coroutines.flow.Flow
import app.chat.threadinfo.ClassDataMapper
import app.school.model.Filter
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase

class EventsViewModel(
    val eventsDataSourceFactory: EventsDataSourceFactory,
    getDatesWithEventsUseCase: CalendarSectionLoader,
    val mapper: ClassDataMapper,
    dispatchersProvider: DispatchersProvider,
    currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: CurrentSectionUseCase
) : CalendarViewModel(getDatesWithEventsUseCase, dispatchersProvider) {

    /**
     * The fragment reads only the first element, so this turns its spinner off.
     */
    override fun reload() {
        mutableLoading.value = Pair(false, true)
    }

    /**
     * Builds a new LiveData on each call; it is true while an event is selected.
     */
    fun isEventSelected(): LiveData<Boolean> = selectedEvent.map { it != null }

    val schoolFlow = currentSchoolUseCase.currentSchoolFlow().asLiveData()
    val sectionFlow = currentSectionUseCase.currentSectionFlow().asLiveData()

    private val mutableSelectedEvent = MutableLiveData<Filter?>()
    val selectedEvent: LiveData<Filter?> = mutableSelectedEvent
    private val mutableEventsList = MutableLiveData<List<Filter>>()
    /**
     * Gives the calendar base class the filters stored by setFilters.
     */
    override val eventsSource: LiveData<List<Filter>>
        get() = mutableEventsList
    /**
     * The first element drives the fragment's spinner; the second is set only by reload.
     */
    private val mutableLoading = MutableLiveData(Pair(false, false))
    val loading: LiveData<Pair<Boolean, Boolean>> = mutableLoading
    /**
     * Matches the Filter id; for example, with ids [3, 7], selectEvent(7) selects id 7, while 5,
     * null or an unset list clear the selection to null.
     */
    fun selectEvent(position: Long?) {
        mutableSelectedEvent.value =
            mutableEventsList.value?.firstOrNull { it.id == position }
    }

    /** The section's filters: the calendar marks the days with their events. */
    fun setFilters(filters: List<Filter>) {
        mutableEventsList.value = filters
    }

    /** Lists the events under filter [id] only (all the section's on null). */
    fun selectFilterId(id: Long?) {
        // The id is set before invalidating, so it is in place when the Pager asks the factory for
        // a new source.
        eventsDataSourceFactory.id = id
        refreshEvents()
    }

    fun refreshEvents() {
        // Nothing happens if no source has been created yet.
        eventsDataSourceFactory.pagingSource?.invalidate()
    }

    private val mutableDates = MutableLiveData<List<String>>()
    val dates: LiveData<List<String>> = mutableDates

    private val mutableSelectedDate = MutableLiveData<String>()
    override fun selectDate(selectedDate: String) {
        // The query is written only on change, but invalidation runs either way, so picking the
        // same date again still reloads.
        if (selectedDate != eventsDataSourceFactory.query) {
            eventsDataSourceFactory.query = selectedDate
        }
        // Reload the current page source so the list follows the new date
        eventsDataSourceFactory.pagingSource?.invalidate()
    }

    private val mutableError = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = mutableError
    private val mutableRefresh = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = mutableRefresh

    /**
     * Loads pages of 20, starting with 20, prefetches within 1 item of either edge, and keeps at
     * most 50 items, dropping far pages; maxSize must stay at least pageSize plus twice
     * prefetchDistance (22 here). cachedIn shares the loaded data across collectors for the view
     * model's lifetime.
     */
    val eventsFlow: Flow<PagingData<EventUi>> = Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 1,
            enablePlaceholders = false,
            maxSize = 50,
            initialLoadSize = 20
        )
    ) {
        // postValue lets the source report from any thread; each report goes to error, and a
        // non-null one also resets loading to (false, false).
        eventsDataSourceFactory.create {
            mutableError.postValue(it)
            if (it != null) {
                mutableLoading.postValue(Pair(false, false))
            }
        }
    }.flow.cachedIn(viewModelScope)
}
