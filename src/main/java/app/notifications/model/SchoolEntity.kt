/*
 * Holds one school's display data, token, feed switches, checked state, list position, app button
 * and logo.
 */
package app.notifications.model

data class SchoolEntity(
    val id: Long,
    val name: String,
    val orgAlias: String,
    val token: String,
    val checked: Boolean,
    val isHomeFeedEnabled: Boolean,
    val isCombinedFeedEnabled: Boolean,
    val position: Int,
    val appButtonText: String,
    val appToggleName: String,
    val logoUrl: String
)
