package results

import app.init.BaseInitializer
import app.init.Success

/** Whether this mapped load succeeded (it is a [Success] carrying its result). */
fun BaseInitializer.isSuccess(): Boolean = this is Success
