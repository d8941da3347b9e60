/*
 * Holds one menu class entry: id, name, badge count and selection state.
 */
package app.ui.menu

data class ItemMenuClassUI(
    val classId: String,
    val className: String,
    val badgeCount: Int,
    val isSelected: Boolean
)
