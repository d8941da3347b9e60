/*
 * Turns a click on a note row into a ViewNoteAction for the view model, with a copy of the note
 * collapsed when action is 0 and expanded otherwise.
 */
package behavior

import android.view.View
import app.ui.model.PbisNoteUI

class NoteActionListener(
    private val adapter: StudentNotesAdapter,
    private val noteUI: PbisNoteUI,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> adapter.viewModel.handleAction(ViewNoteAction(noteUI.copy(isExpanded = false)))
            else -> adapter.viewModel.handleAction(ViewNoteAction(noteUI.copy(isExpanded = true)))
        }
    }
}
