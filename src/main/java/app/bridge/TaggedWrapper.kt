package app.bridge

/** Hands a repository or source to the use cases built over it; [target] is the wrapped instance. */
class TaggedWrapper<T>(
    @JvmField val target: T
)
