package app.results

import result.DataResult
import result.Failure
import result.Success

/** Whether a repository's [DataResult] failed (the document loaders' check). */
fun DataResult.isFailure(): Boolean = this is Failure

/** The value a successful [DataResult] carries. */
val DataResult.successValue: Any?
    get() = (this as Success).value
