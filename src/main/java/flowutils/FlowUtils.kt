package flowutils

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits for the first finished state of a loading flow: the value on success, an exception on error. */
suspend fun Flow<ValueSource>.waitTillSuccess(): Any? {
    val state = first { it is SuccessUiState || it is ErrorUiState }
    if (state is ErrorUiState) {
        throw IllegalStateException(state.message)
    }
    return state.value
}
