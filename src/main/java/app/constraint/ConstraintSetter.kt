/*
 * Extends ConstraintSet with one call that clears a given view's constraint on one side.
 */
package app.constraint

import androidx.constraintlayout.widget.ConstraintSet

class ConstraintSetter: ConstraintSet() {
    fun setConstraintMode(constraintSetID: Int) {
        // 6 selects the start side
        clear(constraintSetID, 6)
    }
}
