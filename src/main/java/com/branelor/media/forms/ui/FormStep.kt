package com.branelor.media.forms.ui

/** The page a form shows: [currentPosition] of the [max] pages of its slider. */
data class FormStep(
    val currentPosition: Int,
    val max: Int
) {
    companion object {
        // The intro page before the first field, and the page after the last one
        const val FIRST_OR_FINISH_STEP = 0
    }
}
