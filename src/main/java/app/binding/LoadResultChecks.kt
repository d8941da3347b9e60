package app.binding

import app.init.Success

/** Whether a use case's load ended without a loaded value (anything but a [Success]). */
fun Any?.isError(): Boolean = this !is Success
