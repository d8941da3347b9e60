package app.network.result

import app.core.ErrorUiState
import app.core.ExceptionResult
import app.core.SuccessResult
import app.core.SuccessUiState
import app.core.ValueDescriptor
import app.core.ValueSource
import retrofit2.Response

/**
 * Runs an API call: the body of a successful response as [SuccessResult], an error response as
 * [app.core.ErrorResult] (its HTTP code and message), a thrown exception as [ExceptionResult].
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ValueDescriptor {
    return try {
        val response = call()
        if (response.isSuccessful) {
            SuccessResult(response.body())
        } else {
            app.core.ErrorResult(null, response.code(), response.errorBody()?.string() ?: response.message())
        }
    } catch (e: Exception) {
        ExceptionResult(e.message ?: e.toString())
    }
}

/**
 * Runs an API call for a screen: the body of a successful response as [SuccessUiState], an error response
 * or a thrown exception as [ErrorUiState] (message and HTTP code).
 */
suspend fun <T> safeUiCall(call: suspend () -> Response<T>): ValueSource {
    return when (val result = safeApiCall(call)) {
        is SuccessResult -> SuccessUiState(result.data)
        else -> ErrorUiState(null, result.label, result.count)
    }
}
