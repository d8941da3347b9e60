/*
 * Holds the inflated ResultBindingBase for one choice-question row; bind hands the item to the
 * binding's item variable.
 */
package app.zalvalia

import androidx.recyclerview.widget.RecyclerView
import assessment.ChoiceQuestionResultUI
import zalvalia.binding.ResultBindingBase

class ChoiceQuestionResultViewHolder(
        private val binding: ResultBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChoiceQuestionResultUI) {
            binding.item = item
        }
}
