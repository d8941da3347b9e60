/*
 * Failure case of a class incentives fetch, holding the error message.
 */
package app.qualalix

internal data class ClassIncentivesFailure(val error: String) : ClassIncentivesResult
