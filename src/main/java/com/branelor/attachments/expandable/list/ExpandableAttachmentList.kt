package com.branelor.attachments.expandable.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.attachments.list.AttachmentListAdapter
import app.attachments.binding.ListWithTextBinding

import com.branelor.attachments.provider.domain.Attachment
import attachments.AttachmentUI
import com.branelor.ruralvista.R

class ExpandableAttachmentList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ListWithTextBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val adapter = AttachmentListAdapter()
    private var attachments = listOf<AttachmentUI>()
    private var expanded = true
    var hasMultiple = true

    val isCollapsible = false

    init {
        binding.recyclerView.adapter = adapter
    }

    fun bindAttachments(newAttachments: List<Attachment>) {
        if (newAttachments.isNotEmpty()) {
            attachments = newAttachments.map { it.toAttachmentUI() }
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

    private fun setEmptyTextWithCount() {
        binding.emptyText.text =
            context.getString(R.string.attachments_count, attachments.size - 1)
    }

    fun toggleExpanded() {
        if (!hasMultiple || attachments.isEmpty()) {
            binding.emptyText.isVisible = false
        } else {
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
        /** Expands the collapsed [list] or collapses the expanded one (the classwork rows' see-more toggles). */
        @JvmStatic
        fun toggleExpanded(list: ExpandableAttachmentList) = list.toggleExpanded()
    }
}

/** The list's rows show an attachment as the attachment list adapter takes it. */
private fun Attachment.toAttachmentUI() =
    AttachmentUI(id, fileName, public_url, mime_type, "", fileSize.toString(), isFlagged)
