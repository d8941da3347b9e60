/*
 * Failure case of a student incentives fetch, holding the error message.
 */
package app.qualalix

internal data class StudentIncentivesFailure(val error: String) : StudentIncentivesResult
