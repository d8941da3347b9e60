package app.submission.binding

import android.widget.ImageView
import android.widget.TextView
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.google.android.material.chip.Chip
import attachments.AttachmentUI

// The names a submission history row's code gives the views of its binding.

val AssignmentDetailsBinding.titleText: TextView get() = tvTitle

val AssignmentDetailsBinding.dateText: TextView get() = tvDate

val AssignmentDetailsBinding.dueDateText: TextView get() = tvDueDate

val AssignmentDetailsBinding.descriptionText: ExpandableTextView get() = tvInstructions

val AssignmentDetailsBinding.imageView: ImageView get() = icon

val AssignmentDetailsBinding.chip: Chip get() = attachButton

/** Shows the attachments of a list the binding read without its element type. */
fun ExpandableAttachmentList.bindAttachments(attachments: List<*>) =
    bindAttachments(attachments.filterIsInstance<AttachmentUI>())
