/*
 * Bundles what a paged screen observes: the paged data and the load and refresh states, with
 * refresh also offered as a StateFlow that starts in loading. It adds refresh, retry and
 * job-clearing actions.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.LoadingUiState
import app.core.ValueSource
import kotlinx.coroutines.flow.MutableStateFlow

data class Listing<T>(
    val pagedList: LiveData<T>,
    val resourceState: LiveData<ValueSource>,
    val refreshState: LiveData<ValueSource>,
    val refreshStateFlow: MutableStateFlow<ValueSource> = MutableStateFlow(LoadingUiState(Any())),
    val refresh: () -> Unit,
    val retry: () -> Unit,
    val clearCoroutineJobs: () -> Unit
)
