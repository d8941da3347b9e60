/*
 * Shows graded question results in a RecyclerView list with two kinds of row. getItemViewType maps
 * each item's question type to a layout resource id, onCreateViewHolder uses that id to pick a
 * choice or text view holder, and onBindViewHolder casts the item to the UI class that matches the
 * holder. Diffing uses the shared DIFF_CALLBACK.
 */
package app.zalvalia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.assessments.models.Question
import app.assessments.models.QuestionType
import assessment.ChoiceQuestionResultUI
import assessment.NewsTagItem
import assessment.TextQuestionResultUI
import com.branelor.ruralvista.R
import zalvalia.binding.ResultBindingBase
import zalvalia.binding.TextQuestionResultBindingBase
import news.ui.NewsDiffCallback

class GradedAssessmentResultAdapter : ListAdapter<NewsTagItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * The layout id itself serves as the view type; the when has no else branch, so every question
     * type must be listed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            QuestionType.OPEN_ENDED_TEXT,
            QuestionType.OPEN_ENDED_NUMBERS -> R.layout.text_question_result_list_item
            QuestionType.MULTIPLE_CHOICE_SINGLE_SELECT,
            QuestionType.MULTIPLE_CHOICE_MULTIPLE_SELECT -> R.layout.choice_question_result_list_item
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.choice_question_result_list_item -> ChoiceQuestionResultViewHolder(
                ResultBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> TextQuestionResultViewHolder(
                TextQuestionResultBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.also { resultItem ->
            when (holder) {
                is TextQuestionResultViewHolder -> {
                    // This cast relies on getItemViewType having sent open-ended types to the text
                    // layout; a mismatch throws ClassCastException.
                    val textResult = resultItem as TextQuestionResultUI
                    holder.binding.item = textResult
                }

                is ChoiceQuestionResultViewHolder -> {
                    val choiceResult = resultItem as ChoiceQuestionResultUI
                    holder.bind(choiceResult)
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = NewsDiffCallback(7) as DiffUtil.ItemCallback<NewsTagItem>
    }
}
