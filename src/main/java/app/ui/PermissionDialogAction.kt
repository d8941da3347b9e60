/*
 * Runs the dialog's positive action for kind 0 and its negative action otherwise, then calls
 * l0(false, false) on it in either case.
 */
package app.ui

import com.branelor.core.ui.PermissionDialog

class PermissionDialogAction(
    val dialog: PermissionDialog,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dialog.onPositive()
            else -> dialog.onNegative()
        }
        dialog.l0(false, false)
    }
}
