/*
 * Holds one notification group's id, name, subscription flag and organisation id.
 */
package app.notification

data class NotificationGroup(
    val id: Long,
    val name: String,
    val isSubscribed: Boolean,
    val orgId: Long
)
