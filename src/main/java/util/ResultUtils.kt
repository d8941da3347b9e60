package util

import result.DataResult
import result.Success

/** Checks on a [DataResult] for callers that only hold it as a plain value. */
object ResultUtils {

    @JvmStatic
    fun isSuccess(result: DataResult?): Boolean = result is Success
}
