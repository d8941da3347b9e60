/*
 * Holds a ward menu entry; only isSelected can change in place.
 */
package app.ui.menu

data class ItemMenuWardUI(
    val userId: String,
    val firstName: String,
    val initials: String,
    val email: String,
    val avatarUrl: String,
    var isSelected: Boolean
)
