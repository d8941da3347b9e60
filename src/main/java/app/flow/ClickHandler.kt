/*
 * Handles clicks for several screens by picking an action from classId and casting target to the
 * type that action needs. The actions are navigating up, refreshing streams, collapsing a search
 * view, clearing a field, forwarding to a ClickDebouncer, and showing or hiding a password. A
 * target that does not match its classId makes the cast throw.
 */
package app.flow

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.session.StreamsAction
import app.textfield.ClearTextIconDelegate
import app.textfield.ClickDebouncer
import app.textfield.PasswordToggleIconDelegate
import com.branelor.media.settings.ui.TimezoneListFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

/** Click listener shared by several screens; [classId] selects the action performed on [target]. */
class ClickHandler(
    val classId: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any classId outside 0 to 4, including negative ones, falls to the else branch and treats
        // target as a PasswordToggleIconDelegate.
        when (classId) {
            0 -> androidx.navigation.fragment.NavHostFragment.findNavController(target as TimezoneListFragment).navigateUp()
            1 -> {
                val fragment = target as StreamsFragment
                fragment.viewModel.refresh()
                fragment.adapter.refresh(StreamsAction(4, fragment))
            }
            2 -> (target as SelectionBottomSheetDialog).binding.searchView.setIconified(true)
            3 -> {
                val clearableEditText = target as ClearTextIconDelegate
                val editText = clearableEditText.editText
                // A delegate without an edit text ignores the click; otherwise the text is cleared
                // first, so the icon state is refreshed for the now-empty field.
                if (editText != null) {
                    editText.getText()?.clear()
                    clearableEditText.refreshIconState()
                }
            }
            4 -> (target as ClickDebouncer).handleClick()
            else -> {
                val visibilityEditText = target as PasswordToggleIconDelegate
                val editText = visibilityEditText.editText
                if (editText != null) {
                    // The caret position is read before the transformation is swapped and then set
                    // back, so the cursor stays where it was after the toggle.
                    val selectionEnd = editText.getSelectionEnd()
                    // A masked field is shown in plain text by removing the transformation, and
                    // any other field is masked.
                    if (editText.getTransformationMethod() is PasswordTransformationMethod) {
                        editText.setTransformationMethod(null)
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    // getSelectionEnd returns -1 when there is no selection, so a position is
                    // restored only when one existed.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    visibilityEditText.refreshIconState()
                }
            }
        }
    }
}
