package app.core

/** A value handed out once to its observers (see [OnceValueHolder]). */
typealias Event<T> = OnceValueHolder<T>
