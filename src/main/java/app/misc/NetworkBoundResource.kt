package app.misc

/** The base of a value loaded from the network (WardsMapper): the members its subclass overrides. */
abstract class NetworkBoundResource {

    abstract fun mapWards(response: Any?): Any

    abstract fun defaultValue(response: Any?): Any

    abstract suspend fun fetchWards(): Any

    abstract fun getCachedValue(): Any?

    abstract fun selectDefaultWard(items: Any)
}
