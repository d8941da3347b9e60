/*
 * Binds an assessment row whose instructions can expand and collapse, keeping the toggle label in
 * step. Clicks on the text or the toggle reach updateToggleText through ToggleClickListener, and
 * bind also passes it as the expandable text's callback.
 */
package app.classwork.list

import app.classwork.binding.AssessmentBindingBase
import app.classwork.binding.AssessmentItemBinding
import app.list.LifecycleViewHolder
import app.model.AssessmentUI
import com.branelor.ruralvista.R

class ExpandableItemHolder(
    private val binding: AssessmentBindingBase
) : LifecycleViewHolder(binding) {
    init {
        binding.expandableText.setOnClickListener(ToggleClickListener(this, 0))
        binding.seeMoreToggle.setOnClickListener(ToggleClickListener(this, 1))
    }

    fun bind(item: AssessmentUI) {
        // The cast throws if the holder was given a binding other than AssessmentItemBinding.
        with(binding as AssessmentItemBinding) {
            this.assessment = item
        }
        // Collapsed text offers "see more", expanded text offers "see less"
        binding.seeMoreToggle.text = itemView.context.getString(R.string.see_less)
            .takeIf { !binding.expandableText.isCollapsed }
            ?: itemView.context.getString(R.string.see_more)
        binding.expandableText.setExpandableText(
            item.instructions,
            true,
            true,
            false
        ) {
            updateToggleText()
        }
    }

    fun updateToggleText() {
        val b = binding
        // Toggling first means the label below reads the new state: collapsed text becomes
        // expanded, so the toggle then shows see less.
        b.expandableText.toggle()
        val toggleView = b.seeMoreToggle
        val view = itemView
        toggleView.text = view.context.getString(R.string.see_less)
            .takeIf { !b.expandableText.isCollapsed }
            ?: view.context.getString(R.string.see_more)
    }
}
