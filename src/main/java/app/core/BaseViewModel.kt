package app.core

import androidx.lifecycle.ViewModel
import app.attachments3.AttachmentsMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A view model with one UI state, starting from [createInitialState], and a stream of one-off messages
 * (errors, confirmations) for its screen to show.
 */
abstract class BaseViewModel<State> : ViewModel() {

    abstract fun createInitialState(): State

    val mutableUiState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }

    val uiState: StateFlow<State> by lazy { mutableUiState.asStateFlow() }

    val messageFlow = MutableSharedFlow<AttachmentsMessage>()
}
