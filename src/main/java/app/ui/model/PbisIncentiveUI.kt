/*
 * UI model of an incentive with an integer value and string fields.
 */
package app.ui.model

data class PbisIncentiveUI(
    val id: String,
    val title: String,
    val value: Int,
    val type: String,
    val icon: String,
    val createdAt: String
)
