package app.ui

import androidx.navigation.NavDirections

/**
 * Navigation event carrying the directions to navigate with.
 */
data class NavigateToAction(val directions: NavDirections) : ClassesContinuation() {
    override fun toString(): String = "To(directions=$directions)"
}
