/*
 * UI model of a student with an avatar, a name and an integer balance.
 */
package app.ui.model

data class PbisStudentUI(
    val userId: String,
    val avatar: String,
    val name: String,
    val balance: Int
)
