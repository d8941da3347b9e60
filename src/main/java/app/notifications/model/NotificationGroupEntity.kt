/*
 * Holds a named notification group of an organization and whether it is checked.
 */
package app.notifications.model

data class NotificationGroupEntity(
    val id: Long,
    val name: String?,
    val isChecked: Boolean,
    val orgId: Long
)
