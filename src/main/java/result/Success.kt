/*
 * Successful outcome of a DataResult, carrying its value, which may be null.
 */
package result

data class Success(val value: Any?) : DataResult()
