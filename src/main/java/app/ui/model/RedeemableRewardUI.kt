/*
 * UI model of a reward with an integer value, an icon and an enabled flag.
 */
package app.ui.model

data class RedeemableRewardUI(
    val id: String,
    val name: String,
    val value: Int,
    val icon: String,
    val isEnabled: Boolean
)
