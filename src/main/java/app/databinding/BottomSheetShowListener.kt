/*
 * On show, finds the dialog's Material bottom-sheet container and sets its behavior to expanded.
 */
package app.databinding

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet shown opens fully expanded (its whole content in view). */
class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: DialogFragment,
    private val kind: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Looked up at show time, when the dialog's views exist; a missing container is skipped by
        // ?.let, and the sheet keeps its default state.
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
