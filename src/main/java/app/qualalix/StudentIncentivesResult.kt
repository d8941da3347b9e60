/*
 * Shared result type for student incentive fetches: success or failure.
 */
package app.qualalix

internal sealed interface StudentIncentivesResult
