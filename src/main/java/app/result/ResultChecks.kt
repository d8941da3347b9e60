package app.result

import app.init.Success

/** Whether an init-style result ([Success] or a failure) is a failure. */
fun Any?.isError(): Boolean = this !is Success

/** Whether a repository's [result.DataResult] carries its value. */
fun result.DataResult.isSuccess(): Boolean = this is result.Success

/** The value a successful [result.DataResult] carries. */
fun result.DataResult.successValue(): Any? = (this as result.Success).value
