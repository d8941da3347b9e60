package app.misc

import retrofit2.Response
import timber.log.Timber

/**
 * A value loaded from the network: [fetchWards] calls the service, a successful answer is mapped by [mapWards]
 * and handed to [selectDefaultWard]; a failed call falls back to [defaultValue] of what [getCachedValue] holds.
 */
abstract class NetworkBoundResource {

    abstract fun mapWards(response: Any?): Any

    abstract fun defaultValue(response: Any?): Any

    abstract suspend fun fetchWards(): Any

    abstract fun getCachedValue(): Any?

    abstract fun selectDefaultWard(items: Any)

    suspend fun load(): Any {
        val response = try {
            fetchWards() as Response<*>
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        if (response == null || !response.isSuccessful) {
            return defaultValue(getCachedValue())
        }
        val items = mapWards(response.body())
        selectDefaultWard(items)
        return items
    }
}
