package app.network

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import retrofit2.Response

/**
 * Runs a Retrofit [call] and turns its outcome into a UI state: [SuccessUiState] with the body of a successful
 * response, [ErrorUiState] with the error body, message and HTTP code otherwise, or with the exception's message
 * when the call could not be made.
 */
suspend fun <T> execute(call: suspend () -> Response<T>): ValueSource =
    try {
        val response = call()
        if (response.isSuccessful) {
            SuccessUiState(response.body())
        } else {
            ErrorUiState(response.errorBody()?.string(), response.message(), response.code())
        }
    } catch (e: Exception) {
        ErrorUiState(null, e.message.orEmpty())
    }
