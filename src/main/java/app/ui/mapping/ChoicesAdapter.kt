/*
 * Shows a question's answer choices in a RecyclerView, using one of two row layouts picked by the
 * question type. Each bound row observes the view model's state for its choice and sets its
 * enabled flag from it. Before a holder is rebound, its previous observer is removed through a
 * stored callback.
 */
package app.ui.mapping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assessments.models.QuestionType
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import app.question.ui.AnswerChoiceUI
import app.question.ui.NewsAuthorItem
import app.submit.binding.SubmitAssessmentBinding
import app.submit.binding.SubmitQuestionBinding
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import news.ui.NewsDiffCallback

class ChoicesAdapter(private val viewModel: SubmitAssessmentViewModel) : LifecycleListAdapter(DIFF_CALLBACK) {
    /**
     * Must be set before the first holder is created, because createHolder reads its type; reading
     * it unset throws.
     */
    lateinit var question: NewsAuthorItem
    /**
     * For each holder, a callback that removes the observer added at its last bind.
     */
    private val boundStates = HashMap<RecyclerView.ViewHolder, () -> Unit>()

    /**
     * The layout comes from question.type, not viewType, so all rows of one adapter share a
     * layout: single-select uses SubmitAssessmentBinding, every other type SubmitQuestionBinding.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int) = when (question.type) {
        QuestionType.MULTIPLE_CHOICE_SINGLE_SELECT -> {
            SingleChoiceViewHolder(
                SubmitAssessmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also { holder ->
                holder.singleChoiceBinding.viewModel = viewModel
            }
        }

        else -> MultiChoiceViewHolder(
            SubmitQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                this.viewModel = this@ChoicesAdapter.viewModel
            }
        )
    }

    /**
     * Null items are skipped, leaving the holder as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getItem(position) as AnswerChoiceUI?)?.let {
            // Without this, a reused holder would keep following the previous choice's state and
            // be toggled by two sources.
            boundStates.remove(holder)?.invoke()
            if (holder is SingleChoiceViewHolder) {
                with(holder.singleChoiceBinding) {
                    question = it
                    val state = viewModel?.getAnswerChoiceState(it)
                    state?.observe(holder) { enabled -> setEnabled(enabled) }
                    // Stored only when a state exists, since the binding's view model may be null.
                    if (state != null) boundStates[holder] = { state.removeObservers(holder) }
                }
            } else if (holder is MultiChoiceViewHolder) {
                with(holder.multiChoiceBinding) {
                    this.question = it
                    val state = viewModel?.getAnswerChoiceState(it)
                    state?.observe(holder) { enabled -> setEnabled(enabled) }
                    if (state != null) boundStates[holder] = { state.removeObservers(holder) }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(9)
    }
}
