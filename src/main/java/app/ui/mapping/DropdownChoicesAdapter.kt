/*
 * Backs a dropdown for one question: getView shows a header row with the question's header text,
 * and getDropDownView shows each choice in items as a checkbox row. Holders are kept in the view
 * tag and reused with convertView. Each choice row observes the view model's state for its choice
 * and sets its enabled flag; the previous observer for that holder is removed first.
 */
package app.ui.mapping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import app.assessments.models.QuestionType
import app.question.ui.AnswerChoiceUI
import app.question.ui.NewsAuthorItem
import app.submit.binding.SubmitCheckBoxBinding
import app.submit.binding.SubmitTextBinding
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel

class DropdownChoicesAdapter(private val viewModel: SubmitAssessmentViewModel) : BaseAdapter() {
    /**
     * Must be set before either view method runs, since both read it when inflating.
     */
    lateinit var question: NewsAuthorItem
    val items = arrayListOf<AnswerChoiceUI>()
    /**
     * Remove-observer callbacks keyed by holder, replaced on each rebind.
     */
    private val boundStates = HashMap<DropdownChoiceViewHolder, () -> Unit>()

    override fun getCount() = items.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // Forces the popup's ListView to CHOICE_MODE_NONE whenever it has any other mode.
        if (parent is ListView && parent.choiceMode != ListView.CHOICE_MODE_NONE) parent.choiceMode = ListView.CHOICE_MODE_NONE
        val holder: DropdownChoiceViewHolder
        if (convertView == null) {
            holder = DropdownChoiceViewHolder(
                SubmitCheckBoxBinding.inflate(
                    LayoutInflater.from(parent!!.context),
                    parent,
                    false
                )
            )
            holder.dropdownChoiceBinding.run {
                viewModel = this@DropdownChoicesAdapter.viewModel
                // True only for single-select questions; it is set when the row is inflated, not
                // on reuse.
                submitted = this@DropdownChoicesAdapter.question.type == QuestionType.MULTIPLE_CHOICE_SINGLE_SELECT
            }
            // The tag lets a reused convertView hand back its holder instead of inflating again.
            holder.root.tag = holder
        } else holder = convertView.tag as DropdownChoiceViewHolder
        getItem(position).run {
            holder.dropdownChoiceBinding.question = this
            // Detach the last observer before observing the new choice's state.
            boundStates.remove(holder)?.invoke()
            val state = holder.dropdownChoiceBinding.viewModel?.getAnswerChoiceState(this)
            state?.observe(holder) { enabled ->
                holder.dropdownChoiceBinding.enabled = enabled
            }
            if (state != null) boundStates[holder] = { state.removeObservers(holder) }
        }
        return holder.root
    }

    override fun getItem(position: Int) = items[position]

    /**
     * Ids are positions, so they change when items are inserted or removed.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // The view model and header text are set only when a view is inflated; a reused
        // convertView is returned unchanged.
        val holder = if (convertView == null) {
            HeaderViewHolder(
                SubmitTextBinding.inflate(
                    LayoutInflater.from(parent!!.context),
                    parent,
                    false
                ).apply {
                    viewModel = this@DropdownChoicesAdapter.viewModel
                    text = this@DropdownChoicesAdapter.question.headerText
                }
            ).also {
                it.root.tag = it
            }
        } else convertView.tag as HeaderViewHolder
        return holder.root
    }
}
