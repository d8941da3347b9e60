/*
 * Binds an assignment row whose description and attachment list expand and collapse together.
 * Tapping the collapse button, the description, the attachment list or the see-more label each
 * runs the same sequence: toggle the attachments, toggle the description, then derive the label
 * text and the collapse button's visibility from the description's new collapsed state.
 * updateExpandState runs that sequence without a tap. Each tap toggles both views, so their
 * expanded states stay matched only if they start matched.
 */
package app.classwork.list

import androidx.core.view.isVisible

import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.ruralvista.R

import app.list.LifecycleViewHolder
import app.classwork.binding.AssignmentBindingBase
import app.model.AssignmentUI

class ExpandableAttachmentViewHolder(val binding: AssignmentBindingBase) :
    LifecycleViewHolder(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        // Both views are toggled before the label and the button are updated, because the reads
        // below depend on the description's state after the toggle.
        binding.bCollapse.setOnClickListener {
            ExpandableAttachmentList.toggleExpanded(binding.attachments)
            binding.description.toggleExpansion()
            // Picks see_less while the description is expanded and see_more once it is collapsed;
            // the result is never null despite the String? type.
            val seeMoreText: String? =
                itemView.context.getString(R.string.see_less)
                    .takeUnless { binding.description.collapsed }
                    ?: itemView.context.getString(R.string.see_more)

            binding.tvSeeMore.text = seeMoreText

            // Hides the button only when the description is collapsed and the attachments either
            // lack multiple items or cannot collapse. For example, collapsed with hasMultiple true
            // and isCollapsible false hides it, while an expanded description always shows it.
            binding.bCollapse.isVisible =
                !(binding.description.collapsed && !binding.attachments.hasMultiple ||
                        binding.description.collapsed && !binding.attachments.isCollapsible)
        }

        // Same sequence as the collapse button, so a tap on the text itself also toggles both
        // views.
        binding.description.setOnClickListener {
            ExpandableAttachmentList.toggleExpanded(binding.attachments)
            binding.description.toggleExpansion()

            val seeMoreText: String? =
                itemView.context.getString(R.string.see_less)
                    .takeUnless { binding.description.collapsed }
                    ?: itemView.context.getString(R.string.see_more)

            binding.tvSeeMore.text = seeMoreText

            binding.bCollapse.isVisible =
                !(binding.description.collapsed && !binding.attachments.hasMultiple ||
                        binding.description.collapsed && !binding.attachments.isCollapsible)
        }

        // Same sequence again, so a tap on the attachment list also toggles the description.
        binding.attachments.setOnClickListener {
            ExpandableAttachmentList.toggleExpanded(binding.attachments)
            binding.description.toggleExpansion()

            val seeMoreText: String? =
                itemView.context.getString(R.string.see_less)
                    .takeUnless { binding.description.collapsed }
                    ?: itemView.context.getString(R.string.see_more)

            binding.tvSeeMore.text = seeMoreText

            binding.bCollapse.isVisible =
                !(binding.description.collapsed && !binding.attachments.hasMultiple ||
                        binding.description.collapsed && !binding.attachments.isCollapsible)
        }

        // Same sequence again, so the label acts as a second toggle control.
        binding.tvSeeMore.setOnClickListener {
            ExpandableAttachmentList.toggleExpanded(binding.attachments)
            binding.description.toggleExpansion()

            val seeMoreText: String? =
                itemView.context.getString(R.string.see_less)
                    .takeUnless { binding.description.collapsed }
                    ?: itemView.context.getString(R.string.see_more)

            binding.tvSeeMore.text = seeMoreText

            binding.bCollapse.isVisible =
                !(binding.description.collapsed && !binding.attachments.hasMultiple ||
                        binding.description.collapsed && !binding.attachments.isCollapsible)
        }
    }

    /** Shows [item]: the binding's due date and points, its title and instructions. */
    fun bind(item: AssignmentUI) {
        binding.setAssignment(item)
        binding.tvTitle.text = item.title
        // Instructions go through setExpandableText rather than a plain text setter, so the
        // description view manages their collapsed and expanded display.
        binding.description.setExpandableText(item.instructions)
    }

    /**
     * Performs one toggle of both views and refreshes the button and the label, exactly as a tap
     * would; calling it twice returns the row to where it started.
     */
    fun updateExpandState() {
        with(itemView) {
            ExpandableAttachmentList.toggleExpanded(binding.attachments)
            binding.description.toggleExpansion()
            // Here the button is updated before the label, unlike in the listeners; both read only
            // state that has already been toggled, so the order changes nothing.
            binding.bCollapse.isVisible =
                !(binding.description.collapsed && !binding.attachments.hasMultiple ||
                        binding.description.collapsed && !binding.attachments.isCollapsible)

            val seeMoreText: String? =
                itemView.context.getString(R.string.see_less)
                    .takeUnless { binding.description.collapsed }
                    ?: itemView.context.getString(R.string.see_more)

            binding.tvSeeMore.text = seeMoreText
        }
    }
}
