/*
 * Binds each note to a list row that shows either a collapsed header or, when the note's
 * isExpanded flag is set, the full note with reply controls. onBindViewHolder never edits the note
 * itself. Its click listeners pass a copy with a new isExpanded value, or a ReplyToNote, to the
 * view model's handleAction. createHolder attaches the reply text watcher once per holder. The
 * bind step sets every listener again on each bind, so each listener captures the note now shown
 * in that row.
 */
package behavior

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.ui.binding4.StudentNoteLayoutBinding
import app.ui.model.PbisNoteUI
import com.branelor.pbis.behavior.BehaviorViewModel
import com.branelor.ruralvista.R
import news.ui.NewsDiffCallback

class StudentNotesAdapter(
    val viewModel: BehaviorViewModel,
) : LifecycleListAdapter(Companion.DIFF_CALLBACK) {

    companion object {

        val DIFF_CALLBACK = NewsDiffCallback(5)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw if the list holds anything but PbisNoteUI items or the holder was not
        // made by createHolder.
        val note = getItem(position) as PbisNoteUI
        val holder = viewHolder as NoteViewHolder
        val binding = holder.binding
        val adapter = holder.adapter
        binding.sendText.text = note.date
        binding.noteText.text = note.body
        // One flag drives every view below: the expand icon shows only while collapsed, and the
        // other controls show only while expanded.
        val expanded = note.isExpanded
        binding.expandIcon.visibility =
            if (expanded) View.GONE else View.VISIBLE
        binding.noteWrapper.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.separator.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.charCountText.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.dateText.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.messageLayout.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.cancelButton.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.sendButton.visibility =
            if (expanded) View.VISIBLE else View.GONE
        val sendUseCase = adapter.viewModel.flagManager
        // The reply group shows only when this feature flag is on and the note is expanded; with
        // the flag off it stays hidden even for an expanded note.
        val sendMode = sendUseCase.isEnabled("rooms-behavior-notes-as-messages")
        binding.replyGroup.visibility = if (sendMode) {
            if (expanded) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        binding.sendText.typeface =
            if (expanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Tapping the header text collapses the note (action 0), and the expand icon expands it
        // (action 1). Because the icon is hidden while the note is expanded, each control only
        // works in one state.
        binding.sendText.setOnClickListener(
            NoteActionListener(adapter = adapter, noteUI = note, action = 0),
        )
        binding.expandIcon.setOnClickListener(
            NoteActionListener(adapter = adapter, noteUI = note, action = 1),
        )
        // The reply text is read at click time, not at bind time; if the input's text is null, an
        // empty string is sent.
        binding.sendButton.setOnClickListener {
            adapter.viewModel.handleAction(ReplyToNote(note, holder.binding.messageInput.text?.toString().orEmpty()))
        }
        binding.cancelButton.setOnClickListener {
            adapter.viewModel.handleAction(ViewNoteAction(note.copy(isExpanded = false)))
        }
        // Applies pending data-binding changes now, so a recycled row doesn't briefly show the
        // previous note's state.
        binding.executePendingBindings()
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<StudentNoteLayoutBinding>(
            layoutInflater, R.layout.student_note_list_item, parent, false,
        )
        val holder = NoteViewHolder(this, binding)
        // The watcher is added here rather than in onBindViewHolder, so a recycled holder does not
        // pile up duplicate watchers.
        binding.messageInput.addTextChangedListener(
            NoteReplyWatcher(
                holder,
            ),
        )
        return holder
    }
}
