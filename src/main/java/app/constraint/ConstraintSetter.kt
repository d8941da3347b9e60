package app.constraint

import constraintedit.ConstraintEditor

class ConstraintSetter: ConstraintEditor() {
    fun setConstraintMode(constraintSetID: Int) {
        // 6 selects the start side
        applyConstraint(constraintSetID, 6)
    }
}
