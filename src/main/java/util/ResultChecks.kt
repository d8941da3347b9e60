package util

import result.DataResult
import result.Success

/** Whether this load succeeded (it is a [Success]). */
val DataResult.isSuccess: Boolean
    get() = this is Success
