/*
 * Lists a question's answer options in one of two layouts, chosen by the viewType passed in at
 * construction. A viewType of 1 gives FormQuestionViewHolder rows, and 3 gives
 * MultipleSelectionViewHolder rows with checkboxes. The holders read brandColor and itemClick from
 * the adapter. Items are submitted as Any but must be AnswerOption.
 */
package app.sytalix.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import app.form.AnswerOption
import app.form.FormAnswerItem
import app.main.menu.MultiItemDiffCallback
import databinding.MultipleOptionListItemBinding
import app.binding3.ChoiceItemBinding as MultipleSelectionItemBinding

class FormV2DetailsAdapter(
    val viewType: Int, question: FormAnswerItem,
    val brandColor: String,
    viewModel: FormV2DetailsViewModel,
    val itemClick: (AnswerOption) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Every position reports the same type, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int) = viewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemBinding = MultipleOptionListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FormQuestionViewHolder(this, itemBinding)
            }
            3 -> {
                val itemBinding = MultipleSelectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MultipleSelectionViewHolder(this, itemBinding)
            }
            else -> {
                // Any viewType other than 1 or 3 fails here when the first row is created.
                throw java.lang.IllegalStateException("Illegal view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches cast to AnswerOption, so any other item type throws ClassCastException on
        // bind; holders of other types are left unbound.
        when (holder) {
            is FormQuestionViewHolder -> {
                val item = getItem(position) as AnswerOption
                holder.bind(item)
            }
            is MultipleSelectionViewHolder -> {
                val item = getItem(position) as AnswerOption
                holder.bind(item)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(27)
    }
}
