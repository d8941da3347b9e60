package behavior

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.r_2
import androidx.lifecycle.q1_2
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.IndexedAction
import app.list.LifecycleListAdapter
import app.listeners2.MultiTextWatcher
import app.ui.FunctionClickListener
import app.ui.binding4.StudentNoteLayoutBinding
import app.ui.model.PbisNoteUI
import com.branelor.pbis.behavior.BehaviorViewModel
import com.branelor.ruralvista.R
import news.ui.NewsDiffCallback

class StudentNotesAdapter(
    val viewModel: BehaviorViewModel,
) : LifecycleListAdapter<PbisNoteUI, NoteViewHolder>(Companion.DIFF_CALLBACK) {

    companion object {

        val DIFF_CALLBACK = NewsDiffCallback(5)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = getItem(position)
        val binding = holder.binding
        val adapter = holder.adapter
        binding.sendText.text = note.date
        binding.noteText.text = note.body
        val expanded = note.isExpanded
        binding.ivExpandCollapse.visibility =
            if (expanded) View.GONE else View.VISIBLE
        binding.clTeachersNoteWrapper.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.noteMessageSeparator.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.tvSendMessage.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.tvCharactersCount.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.tilMessageWrapper.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.btnCancelMessage.visibility =
            if (expanded) View.VISIBLE else View.GONE
        binding.btnSendMessage.visibility =
            if (expanded) View.VISIBLE else View.GONE
        val sendUseCase = adapter.viewModel.flagManager
        val sendMode = sendUseCase.isEnabled("rooms-behavior-notes-as-messages")
        binding.replyGroup.visibility = if (sendMode) {
            if (expanded) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        binding.sendText.typeface =
            if (expanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.sendText.setOnClickListener(
            NoteActionListener(adapter = adapter, noteUI = note, action = 0),
        )
        binding.ivExpandCollapse.setOnClickListener(
            NoteActionListener(adapter = adapter, noteUI = note, action = 1),
        )
        binding.etMessageText.addTextChangedListener(
            MultiTextWatcher(
                10,
                holder,
            ),
        )
        binding.btnSendMessage.setOnClickListener(FunctionClickListener(IndexedAction(5, adapter, note, holder)))
        binding.btnCancelMessage.setOnClickListener(FunctionClickListener(q1_2(9, adapter, note)))
        binding.h()
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): NoteViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = r_2.o(
            layoutInflater, R.layout.student_note_list_item, parent, false, null,
        ) as StudentNoteLayoutBinding
        return NoteViewHolder(this, binding)
    }
}
