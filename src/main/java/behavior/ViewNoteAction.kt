/*
 * Action asking to open the given note; it carries only the note.
 */
package behavior

import app.ui.model.PbisNoteUI

class ViewNoteAction(val note: PbisNoteUI) : BaseAction
