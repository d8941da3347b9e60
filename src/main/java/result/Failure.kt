/*
 * Failed outcome of a DataResult, carrying any failure value, possibly null.
 */
package result

data class Failure(val failure: Any?) : DataResult()
