/*
 * Loads the time zone list from the auth repository, maps it with the brands mapper and publishes
 * it in a StateFlow that the list fragment collects.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository as AuthAppRepository
import app.ui.NavigationViewModel
import app.mapper.BrandRepositoryHolder as BrandsMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class TimezoneListViewModel @Inject constructor(
    val authRepository: AuthAppRepository,
    private val mapper: BrandsMapper,
) : NavigationViewModel() {

    /**
     * Starts empty, so a collector sees an empty list until the repository's first emission has
     * been mapped.
     */
    private val _timezones = MutableStateFlow<List<TimezoneT>>(emptyList())
    val timezonesState = _timezones

    private val _filteredTimezones = MutableLiveData(ArrayList<TimezoneT>())
    val filteredTimezoneView = _filteredTimezones

    private val searchTerm = MutableStateFlow("")

    init {
        // Maps every timezone list the repository emits into the exposed state
        authRepository.getTimezones()
            .onEach { _timezones.value = mapper.toTimezones(it) }
            .launchIn(viewModelScope)
    }

    /** Reads the time zones again (after the user's time zone changed). */
    fun refreshTimezones() {
        // Each call starts another collection in viewModelScope that writes into the same
        // StateFlow, so whichever collection emits last decides the list shown.
        authRepository.getTimezones()
            .onEach { _timezones.value = mapper.toTimezones(it) }
            .launchIn(viewModelScope)
    }
}
