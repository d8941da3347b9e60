/*
 * Keeps a note row's binding together with the adapter whose view model handles the row's clicks.
 */
package behavior

import app.list.LifecycleViewHolder
import app.ui.binding4.StudentNoteLayoutBinding

class NoteViewHolder(
    val adapter: StudentNotesAdapter,
    val binding: StudentNoteLayoutBinding,
) : LifecycleViewHolder(binding)
