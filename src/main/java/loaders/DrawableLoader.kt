package loaders

import app.badges.AssignmentBadge
import app.ui.menu.ItemMenuClassUI
import model.AssignmentDetails

/** Builds the rooms menu's lists. */
object DrawableLoader {

    /** The class selector's items: each class of the ward with its unread badge count, the class [selectedClassId] marked. */
    fun buildWardItems(selectedClassId: String, classes: List<AssignmentDetails>, badges: List<AssignmentBadge>): List<ItemMenuClassUI> =
        classes.map { item ->
            ItemMenuClassUI(item.classId, item.name, badges.filter { it.classId == item.classId }.sumOf { it.count },
                item.classId == selectedClassId)
        }
}
