package results

import app.init.BaseInitializer
import app.init.Success

/** Whether this mapped load succeeded (it is a [Success] carrying its result). */
fun BaseInitializer.isSuccess(): Boolean = this is Success

/** This load as the [Success] it is (callers check [isSuccess] first). */
fun BaseInitializer.asSuccess(): Success = this as Success
