package app.listing

import androidx.lifecycle.r0_2
import androidx.lifecycle.v0_2
import app.core.LoadingUiState
import app.core.ValueSource
import kotlinx.coroutines.flow.MutableStateFlow

data class Listing<T>(
    val pagedList: r0_2<T>,
    val resourceState: v0_2<ValueSource>,
    val refreshState: v0_2<ValueSource>,
    val refreshStateFlow: MutableStateFlow<ValueSource> = MutableStateFlow(LoadingUiState(Any())),
    val refresh: () -> Unit,
    val retry: () -> Unit,
    val clearCoroutineJobs: () -> Unit
)
