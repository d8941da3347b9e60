package resume

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * A one-shot read from the backend: [fetch] runs the Retrofit call, [apply] maps the response body into the
 * domain model, and [emptyValue] is what an error carries. [flow] emits loading, then success or error.
 */
abstract class ResumableTask {

    abstract fun supportsRetry(): Boolean

    abstract suspend fun fetch(): Any?

    abstract fun apply(value: Any?): Any?

    abstract fun emptyValue(value: Any?): Any?

    val flow: Flow<ValueSource>
        get() = flow {
            emit(LoadingUiState(null))
            val state = try {
                val response = fetch() as Response<*>
                if (response.isSuccessful) {
                    SuccessUiState(apply(response.body()))
                } else {
                    ErrorUiState(emptyValue(null), response.message(), response.code())
                }
            } catch (e: Exception) {
                ErrorUiState(emptyValue(null), e.message.orEmpty())
            }
            emit(state)
        }
}
