/*
 * Shows an assessment's questions in a list, with one view holder kind per question type.
 * getItemViewType maps each type to a layout id, and onCreateViewHolder inflates the matching
 * binding and gives it the shared view model. onBindViewHolder fills the holder's header and item
 * and, for choice questions, either a list or a dropdown of choices. DIFF_CALLBACK decides how
 * list updates are diffed.
 */
package valtabex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.branelor.ruralvista.R
import news.ui.NewsDiffCallback
import app.submit.binding.SubmitChoicesListBinding
import app.submit.binding.SubmitChoicesSpinnerBinding
import app.submit.binding.SubmitEditBinding
import app.submit.binding.SubmitQuestionEditBinding
import app.question.ui.NewsAuthorItem
import app.question.ui.QuestionChoiceUI
import app.question.ui.QuestionTextUI
import app.assessments.models.QuestionType

class QuestionAdapter(val viewModel: SubmitAssessmentViewModel) : ListAdapter<NewsAuthorItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout id also serves as the view type, so onCreateViewHolder must switch on these same
     * ids; a null item or any other type falls back to the short answer layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            QuestionType.OPEN_ENDED_NUMBERS -> R.layout.question_short_answer
            QuestionType.OPEN_ENDED_TEXT -> R.layout.question_long_answer
            QuestionType.MULTIPLE_CHOICE_SINGLE_SELECT -> R.layout.question_single_choice_answer
            QuestionType.MULTIPLE_CHOICE_MULTIPLE_SELECT -> R.layout.question_multi_choice_answer
            else -> R.layout.question_short_answer
        }
    }

    /**
     * Each branch casts the item to the class its holder expects, relying on the type-to-layout
     * mapping above; a null item binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.also { item ->
            when (holder) {
                is ShortAnswerViewHolder -> {
                    holder.binding.headerBinding.item = item as QuestionTextUI
                    // totalQuestions is the adapter's whole item count, so every header gets the
                    // same value.
                    holder.binding.headerBinding.totalQuestions = holder.adapter.itemCount

                    holder.binding.item = item
                }
                is LongAnswerViewHolder ->
                    holder.bind(item as QuestionTextUI)

                is SingleChoiceViewHolder -> {
                    val itemChoice = item as QuestionChoiceUI
                    holder.binding.headerBinding.item = itemChoice
                    holder.binding.headerBinding.totalQuestions = holder.adapter.itemCount
                    val totalChoices = itemChoice.choices.size
                    val itemChoices = itemChoice.choices
                    // Four or fewer choices show as a list and five or more as a dropdown; e.g. 4
                    // choices use the list and 5 use the spinner.
                    if (totalChoices <= 4) {
                        // Both visibilities are set on every bind, because a recycled holder may
                        // last have shown the other form for a question with a different choice
                        // count.
                        holder.binding.choiceSpinner.visibility = View.GONE
                        holder.rvAdapter.apply {
                            question = itemChoice
                            submitList(itemChoices)
                        }
                        holder.binding.choicesList.visibility = View.VISIBLE
                    } else {
                        holder.binding.choicesList.visibility = View.GONE
                        holder.spinnerAdapter.apply {
                            question = itemChoice
                            // The dropdown adapter's items are edited in place and
                            // notifyDataSetChanged is then called; the list adapter takes a new
                            // list through submitList instead.
                            items.clear()
                            items.addAll(itemChoices)
                        }
                        holder.spinnerAdapter.notifyDataSetChanged()
                        holder.binding.choiceSpinner.visibility = View.VISIBLE
                    }
                }

                is MultiChoiceViewHolder -> {
                    // Same binding as the single-choice branch, with the same four-choice
                    // threshold and the same visibility switching.
                    val itemChoice = item as QuestionChoiceUI
                    holder.binding.headerBinding.item = itemChoice
                    holder.binding.headerBinding.totalQuestions = holder.adapter.itemCount
                    val totalChoices = itemChoice.choices.size
                    val itemChoices = itemChoice.choices
                    if (totalChoices <= 4) {
                        holder.binding.choiceSpinner.visibility = View.GONE
                        holder.rvAdapter.apply {
                            question = itemChoice
                            submitList(itemChoices)
                        }
                        holder.binding.choicesList.visibility = View.VISIBLE
                    } else {
                        holder.binding.choicesList.visibility = View.GONE
                        holder.spinnerAdapter.apply {
                            question = itemChoice
                            items.clear()
                            items.addAll(itemChoices)
                        }
                        holder.spinnerAdapter.notifyDataSetChanged()
                        holder.binding.choiceSpinner.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * viewModel is set on each binding before its holder is built; the choice holders read
     * binding.viewModel!! while creating their adapters, so this order matters. Any id not listed,
     * the short answer layout included, builds a ShortAnswerViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.question_long_answer ->
                LongAnswerViewHolder(
                    this,
                    SubmitQuestionEditBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false,
                    ).also { it.viewModel = viewModel },
                )
            R.layout.question_single_choice_answer ->
                SingleChoiceViewHolder(
                    this,
                    SubmitChoicesSpinnerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false,
                    ).also { it.viewModel = viewModel },
                )

            R.layout.question_multi_choice_answer ->
                MultiChoiceViewHolder(
                    this,
                    SubmitChoicesListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false,
                    ).also { it.viewModel = viewModel },
                )

            else ->
                ShortAnswerViewHolder(
                    this,
                    SubmitEditBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false,
                    ).also {
                        it.viewModel = viewModel
                    },
                )
        }
    }

    private companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(8) as DiffUtil.ItemCallback<NewsAuthorItem>
    }
}
