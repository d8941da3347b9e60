/*
 * Shows attachments in an inflated layout whose recycler view is fed by an AttachmentListAdapter.
 * bindAttachments stores a list and resets the state, and toggleExpanded then switches the adapter
 * between the first attachment alone and the whole list. In the first state with several
 * attachments, a text tells how many more there are. The companion functions reach the toggle from
 * outside.
 */
package com.branelor.attachments.expandable.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.attachments.list.AttachmentListAdapter
import app.attachments.binding.ListWithTextBinding as ExpandableAttachmentListBinding

import attachments.AttachmentUI as Attachment
import com.branelor.ruralvista.R

class ExpandableAttachmentList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's views are added to this view itself.
     */
    private val binding = ExpandableAttachmentListBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val adapter = AttachmentListAdapter()
    private var attachments = listOf<Attachment>()
    private var expanded = true
    var hasMultiple = true

    val isCollapsible = false

    init {
        binding.recyclerView.adapter = adapter
    }

    fun bindAttachments(newAttachments: List<Attachment>) {
        // An empty list keeps the stored attachments and flags as they were and only hides the
        // recycler view.
        if (newAttachments.isNotEmpty()) {
            attachments = newAttachments
            expanded = true
            hasMultiple = attachments.size > 1
            setEmptyTextWithCount()
            binding.emptyText.isVisible = hasMultiple
            // With several attachments only the first one is listed at first
            adapter.attachments =
                if (hasMultiple) attachments.subList(0, 1)
                else attachments
            adapter.notifyDataSetChanged()
            binding.recyclerView.isVisible = true
        } else {
            binding.recyclerView.isVisible = false
        }
    }

    /** A stream post's attachments, as the announcement card hands them. */
    fun setAttachments(newAttachments: List<nf.NewsAttachment>) =
        bindAttachments(newAttachments.map { Attachment(it.id, it.fileName, it.fileUrl, it.mimeType, flagged = it.isFlagged) })

    private fun setEmptyTextWithCount() {
        // Counts the attachments beyond the first one, so three attachments give 2.
        binding.emptyText.text =
            context.getString(R.string.attachments_count, attachments.size - 1)
    }

    fun toggleExpanded() {
        // With one attachment or none there is nothing more to show, so only the count text is
        // hidden.
        if (!hasMultiple || attachments.isEmpty()) {
            binding.emptyText.isVisible = false
        } else {
            // Each call alternates the two states: true lists only the first attachment with the
            // count text, and false lists them all and hides the text.
            expanded = !expanded
            binding.emptyText.isVisible = expanded
            adapter.attachments =
                if (expanded && hasMultiple && attachments.isNotEmpty()) attachments.subList(
                    0,
                    1
                ) else attachments
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /** Expands or collapses [list]'s attachments (the list's own toggle, as item views call it). */
        @JvmStatic
        fun toggleExpanded(list: ExpandableAttachmentList) = list.toggleExpanded()

        /** Brings [list] back to its first state (only its first attachment listed). */
        @JvmStatic
        fun collapse(list: ExpandableAttachmentList) {
            // Toggling only when the flag is false keeps a list already in its first state from
            // switching to the full list.
            if (!list.expanded) list.toggleExpanded()
        }
    }
}
