package app.ui

import o1.k0_2

/**
 * Navigation event carrying the directions to navigate with.
 */
data class NavigateToAction(val directions: k0_2) : ClassesContinuation() {
    override fun toString(): String = "To(directions=$directions)"
}
