/*
 * Binds one submission history row to an AttachmentsController given as item: its date plus the
 * submission's title, description and attachments. Setting item marks bit 1 and invalidateAll
 * marks bit 2; executeBindings takes and clears the bits under the lock and, when either is set,
 * rewrites every bound view from the current item. No LiveData is observed, so a change inside the
 * item shows only after item is set again or the binding is invalidated. Empty descriptions and
 * empty or missing attachment lists hide their views.
 */
package app.submission.binding

import adapters.TextBindingAdapter
import android.os.Build
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.attachments3.AttachmentIcons
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.chip.Chip
import attachments.AttachmentsController

class SubmissionHistoryItemBinding private constructor(view: View, os: Array<Any?>) : AssignmentDetailsBinding(null, view, os[8] as Chip, os[4] as ExpandableAttachmentList, os[5] as ImageView, os[2] as TextView, os[1] as TextView, os[7] as TextView, os[3] as ExpandableTextView) {
    @JvmField
    var dirtyFlags: Long

    init {
        this.dirtyFlags = -1
        val cardView = os[6] as CardView
        this.attachmentList.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.titleText.tag = null
        this.dateText.tag = null
        this.descriptionText.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * mapBindings fills a 9-slot array, placing the views listed in viewIds at slots 5 to 8.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIds))

    /** The row's history entry: the layout's one variable (`item`, read as `viewModel` by the bindings). */
    var item: AttachmentsController?
        get() = attachmentsController
        set(value) {
            // Stores the row in the base class's attachmentsController field, which both the
            // getter and viewModel read.
            attachmentsController = value
            synchronized(this) {
                // Bit 1 falls inside mask 3 checked by executeBindings, so any assignment, null
                // included, rebinds the whole row.
                dirtyFlags = dirtyFlags or 1
            }
            requestRebind()
        }

    val viewModel: AttachmentsController?
        get() = item

    /**
     * No observable fields are registered, so there is never a change to report.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock so a later item change sets fresh bits for
        // the next pass.
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0
            pending
        }
        val submissionDetails = this.viewModel
        val changed = flags and 3
        var hasAttachments = false
        var description: String? = null
        var attachments: List<*>? = null
        val date: String?
        val title: String?
        val hasDescription: Boolean
        // With no submission, title, description and attachments all stay null, so the description
        // and attachment list are hidden while the date may still show.
        if (changed != 0L) {
            date = submissionDetails?.date
            val submission = submissionDetails?.submission
            if (submission != null) {
                description = submission.description
                attachments = submission.attachments
                title = submission.title
            } else {
                title = null
                attachments = null
            }
            val empty = TextUtils.isEmpty(description)
            // A null list counts as zero, so hasAttachments is true only for at least one
            // attachment: 2 files give true, null or empty gives false.
            val count = attachments?.size ?: 0
            hasDescription = !empty
            if (count > 0) {
                hasAttachments = true
            }
        } else {
            hasDescription = false
            date = null
            title = null
            description = null
        }
        if (changed != 0L) {
            ViewBindingAdapters.setVisible(this.attachmentList, hasAttachments)
            val list = this.attachmentList
            // When attachments is null the list is not rebound, only hidden by the visibility call
            // above.
            if (attachments != null) {
                list.bindAttachments(attachments)
            }
            TextBindingAdapter.setText(this.titleText, title)
            TextBindingAdapter.setText(this.dateText, date)
            ViewBindingAdapters.setVisible(this.descriptionText, hasDescription)
            this.descriptionText.setExpandableText(description)
            // Each text view's content description is set to the same string it shows.
            if (Build.VERSION.SDK_INT >= 4) {
                this.titleText.contentDescription = title
                this.dateText.contentDescription = date
                this.descriptionText.contentDescription = description
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 2, which falls inside mask 3, so the next pass rebinds
            // the whole row.
            this.dirtyFlags = 2
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        /**
         * Slot numbers must match the os indices cast in the constructor, e.g. the late chip at 8
         * becomes the first view passed to the base binding.
         */
        init {
            viewIds.put(R.id.iv_status, 5)
            viewIds.put(R.id.cv_submission_history, 6)
            viewIds.put(R.id.tv_history_status, 7)
            viewIds.put(R.id.chip_late, 8)
        }
    }

    /**
     * Reports every variable id as unhandled, so the row is set only through the item property.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
