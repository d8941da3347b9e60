package app.core

import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Runs a Retrofit call and wraps its outcome: the body as [SuccessUiState] for a successful answer,
 * [ErrorUiState] with the HTTP code and the server's message otherwise, or with the exception's
 * message when the call throws.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ValueSource =
    try {
        val response = call()
        if (response.isSuccessful) {
            SuccessUiState(response.body())
        } else {
            val message = response.errorBody()?.string().orEmpty().ifBlank { response.message() }
            ErrorUiState(null, message, response.code())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorUiState(null, e.message.orEmpty())
    }
