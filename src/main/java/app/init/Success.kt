/*
 * Wraps any initialization result as a BaseInitializer.
 */
package app.init

data class Success(
    val result: Any?,
): BaseInitializer()
