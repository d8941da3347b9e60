package app.misc

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/** The base of a value loaded from the network (WardsMapper, ResponseMapper): the members its subclasses override. */
abstract class NetworkBoundResource {

    abstract fun mapResponse(response: Any?): Any?

    abstract fun withDefault(response: Any?): Any?

    abstract suspend fun fetch(): Any?

    abstract fun loadFromCache(): Any?

    abstract fun saveToCache(items: Any?)

    open fun shouldUseCache(): Boolean = true

    /** The service's answer, mapped and saved: a success with the value, or an error with the default value. */
    val flow: Flow<ValueSource>
        get() = kotlinx.coroutines.flow.flow {
            val response = try {
                fetch() as Response<*>
            } catch (e: IOException) {
                null
            }
            if (response != null && response.isSuccessful) {
                val value = mapResponse(response.body())
                saveToCache(value)
                emit(SuccessUiState(value))
            } else {
                emit(ErrorUiState(withDefault(null), response?.message().orEmpty(), response?.code() ?: 0))
            }
        }
}
