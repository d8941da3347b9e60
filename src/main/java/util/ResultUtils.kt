package util

import result.DataResult
import result.Success
import result.Failure

/** Checks on a [DataResult] for callers that only hold it as a plain value. */
object ResultUtils {

    @JvmStatic
    fun isSuccess(result: DataResult?): Boolean = result is Success

    @JvmStatic
    fun isFailure(result: DataResult?): Boolean = result is Failure
}
