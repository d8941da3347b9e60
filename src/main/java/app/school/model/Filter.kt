/*
 * A named, ordered section filter whose list item id is its own id.
 */
package app.school.model

import app.observer.ListItem

data class Filter(
    val id: Long,
    val name: String,
    val position: Int
) : ListItem {
    override val itemId: Long
        get() = id
}
