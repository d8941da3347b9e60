package app.results

import result.DataResult
import result.Failure
import result.Success

/** Whether a repository's [DataResult] failed (the document loaders' check). */
fun DataResult.isFailure(): Boolean = this is Failure

/** Whether an initializer's result succeeded (the dining statement's load checks it). */
fun app.init.BaseInitializer.isSuccessful(): Boolean = this is app.init.Success

/** The value a successful [DataResult] carries. */
val DataResult.successValue: Any?
    get() = (this as Success).value
