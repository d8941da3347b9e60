/*
 * Student summary with an integer balance and a list of PbisIncentive.
 */
package pbis

data class StudentOverview(
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val userId: String,
    val balance: Int,
    val incentives: List<PbisIncentive>
)
