package app.result

import app.init.Success

/** Whether an init-style result ([Success] or a failure) is a failure. */
fun Any?.isError(): Boolean = this !is Success
