package binding

import app.init.Success

/** Whether a use case's page load succeeded: it is a [Success] carrying the page. */
val Any?.isSuccess: Boolean
    get() = this is Success
