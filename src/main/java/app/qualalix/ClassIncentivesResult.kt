/*
 * Shared result type for class incentive fetches: success or failure.
 */
package app.qualalix

internal sealed interface ClassIncentivesResult
