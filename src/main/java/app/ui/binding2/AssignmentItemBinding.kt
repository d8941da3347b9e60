/*
 * Binds one assignment entry of a stream list to its card views, redrawing only what a bit set of
 * dirty flags marks as changed. The item, the view-only state and the view model each arrive
 * through a setter, which sets its own bit, notifies the property change and requests a rebind;
 * setVariable routes ids to those setters. executeBindings fills the author, due date and points
 * from the item, and chooses the button label from the submission status and view-only state.
 * Clicks on collapseButton go to onItemClick, which navigates by submission status.
 */
package app.ui.binding2

import adapters.TextBindingAdapter
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.submit.assignment.SubmitAssignment as SubmitAssignmentAction
import app.submit.assignment.ViewAssignmentAction
import callbacks.ItemBindingCallback
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import app.core.orFalse
import app.callbacks.ClickHandler
import kotlin.NoWhenBranchMatchedException
import nf.AssignmentSubmissionUI
import nf.AssignmentUI as AssignmentUI2
import app.auth.state.AssessmentState
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import app.ui.parseUtcToCalendar

class AssignmentItemBinding private constructor(view: View, os: Array<Any?>) : StreamDetailBinding(
    null, view,
    os[4] as ExpandableAttachmentList,
    os[9] as MaterialButton,
    os[6] as MaterialButton,
    os[15] as ConstraintLayout,
    os[16] as ImageView,
    os[1] as ImageView,
    os[2] as TextView,
    os[3] as TextView,
    os[17] as MaterialTextView,
    os[14] as TextView,
    os[12] as ExpandableTextView,
    os[5] as MaterialTextView,
    os[13] as TextView,
    os[11] as ExpandableTextView
), ItemBindingCallback {

    /**
     * Bits: 1 for the item, 2 for the view-only state, 4 for the view model, and 8 for a full
     * rebind from invalidateAll. The value starts at -1 until the invalidateAll call in init sets
     * it to 8.
     */
    var mDirtyFlags: Long = -1L

    val mClickCallback: ClickHandler

    /**
     * Initialised at its declaration, which runs before the init block below, so init can already
     * clear its tag.
     */
    val mIconView: ImageView = os[7] as ImageView

    init {
        // Type checks for mapped views the base class does not keep
        os[10] as MaterialButton
        os[8] as Chip
        this.attachmentList.setTag(null)
        this.collapseButton.setTag(null)
        this.avatar.setTag(null)
        (os[0] as MaterialCardView).setTag(null)
        this.mIconView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.statusText.setTag(null)
        view.setTag(R.id.dataBinding, this)

        // Attached to collapseButton only on passes that carry bit 8.
        mClickCallback = ClickHandler(1, 16, this)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any flag bit is pending.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 8, which passes both the 0x9 and 0xb checks, so every
            // view is redrawn.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false
    }

    /**
     * Each setter stores its value, ORs in its own bit under the lock and then requests a rebind.
     * Bit 1 here redraws both the item views and the button.
     */
    override fun setStreamItem(assignment: AssignmentUI2?) {
        streamItem = assignment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // The property ids passed to notifyPropertyChanged are the same ones setVariable
        // dispatches on.
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun setAttachment(assignment: AssessmentState?) {
        attachmentInfo = assignment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    /**
     * Bit 4 passes neither the 0x9 nor the 0xb check, so a new view model redraws nothing; it is
     * read only when a click arrives.
     */
    override fun setViewModel(streamsViewModel: StreamsViewModel?) {
        viewModel = streamsViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    /**
     * Navigates only when a view model is set, and streamItem must then be set or the !! throws.
     * Status ordinal 0 or 1 opens SubmitAssignmentAction, 3 opens ViewAssignmentAction, and any
     * other ordinal does nothing.
     */
    override fun onItemClick(sourceId: Int) {
        val assignment = streamItem
        val streamsViewModel = viewModel
        streamsViewModel?.let {
            val item = assignment!!
            when (item.submission.status.ordinal) {
                0, 1 -> {
                    streamsViewModel.navigate(SubmitAssignmentAction(item.id))
                }
                3 -> {
                    streamsViewModel.navigate(ViewAssignmentAction(item.id))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var hasAttachments: Boolean = false
        var expandIconVisibility: Int = 0
        var authorAvatar: String? = null
        var assignmentSubmission: AssignmentSubmissionUI? = null
        var hasPoints: Boolean = false
        var authorName: String? = null
        var date: String? = null
        // Snapshots and clears the flags under the lock, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val assignment = streamItem
        val attachment = attachmentInfo
        // 0xb covers the item, view-only state and full-rebind bits. The submission is read here
        // for the button, while author, dates and points are read only under 0x9, the item or
        // full-rebind bits.
        if (dirtyFlags and 0xbL != 0L) {
            assignmentSubmission = assignment?.submission
            if (dirtyFlags and 0x9L != 0L) {
                val author = assignment?.author
                val attachments = assignment?.attachments
                val expanded = assignment?.isExpanded ?: false
                date = assignment?.date
                val maxPoints = assignment?.maxPoints
                author?.let {
                    authorAvatar = it.avatar
                    authorName = it.name
                }
                // A null attachment list counts as not empty, so the list stays visible.
                val isEmpty = attachments?.isEmpty() ?: false
                dirtyFlags = if (expanded) {
                    dirtyFlags or 32L
                } else {
                    dirtyFlags or 16L
                }
                hasAttachments = !isEmpty
                expandIconVisibility = if (expanded) {
                    0
                } else {
                    8
                }
                // hasPoints is false only for an empty maxPoints: "" hides statusText, while "10"
                // or a null maxPoints shows it.
                hasPoints = !(maxPoints?.isEmpty() ?: false)
            }
        }
        if (dirtyFlags and 0x9L != 0L) {
            ViewBindingAdapters.setVisible(this.attachmentList, hasAttachments)
            ViewBindingAdapters.loadAvatar(this.avatar, authorAvatar, authorName, null, null, null)
            this.mIconView.setVisibility(expandIconVisibility)
            TextBindingAdapter.setText(this.titleText, authorName)
            TextBindingAdapter.setText(this.subtitleText, date)
            ViewBindingAdapters.setVisible(this.statusText, hasPoints)
            // The item must be non-null from here, or the !! throws.
            val item = assignment!!
            this.summaryText.setExpandableText(item.title)
            this.descriptionText.setExpandableText(item.content)
            // The due date string is converted by parseUtcToCalendar, then formatted as a date and
            // a time into the due_date_time resource.
            val dueOn = item.dueOn.parseUtcToCalendar()
            this.authorText.text = authorText.resources.getString(R.string.due_date_time, dueOn.formatCalendar(), dueOn.formatCalendarDefault())
            // maxPoints "10" selects the points plural for 10 and bolds its first 2 characters,
            // and a non-numeric value makes toInt throw NumberFormatException. When maxPoints is
            // empty, statusText keeps its earlier text but has already been hidden by setVisible
            // above.
            if (item.maxPoints.isNotEmpty()) {
                val pointsBuilder = SpannableStringBuilder()
                val maxPoints = item.maxPoints
                pointsBuilder.append(
                    statusText.resources.getQuantityString(
                        R.plurals.points, maxPoints.toInt(), maxPoints
                    )
                )
                pointsBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, maxPoints.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val spanned = SpannedString.valueOf(pointsBuilder)
                statusText.setText(spanned)
                statusText.contentDescription = spanned.toString()
            }
            // Passes on API level 4 and above, setting content descriptions for the avatar, the
            // author name and the date.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.avatar.contentDescription = authorName
                this.titleText.contentDescription = authorName
                this.subtitleText.contentDescription = date
            }
        }
        // Only full passes attach the click listener.
        if (dirtyFlags and 8L != 0L) {
            this.collapseButton.setOnClickListener(this.mClickCallback)
        }
        if (dirtyFlags and 0xbL != 0L) {
            val button = this.collapseButton
            // Assigned only inside the earlier 0xb block, so here it holds the item's submission,
            // and the !! throws when that is null.
            val submission = assignmentSubmission!!
            val text: CharSequence
            // A view-only state overrides the submission status and shows the view label.
            if (attachment?.isViewOnly().orFalse()) {
                text = button.resources.getText(R.string.view)
            } else {
                // Ordinal 0 shows submit, 1 or 2 shows resubmit, and 3 shows view_submission; any
                // other ordinal throws NoWhenBranchMatchedException.
                text = when (submission.status.ordinal) {
                    0 -> button.resources.getText(R.string.submit)
                    1, 2 -> button.resources.getText(R.string.resubmit)
                    3 -> button.resources.getText(R.string.view_submission)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            button.text = text
            // The label doubles as the button's content description.
            button.contentDescription = text
        }
    }

    companion object {
        /**
         * Maps layout view ids to slots 8 to 17 of the mapped-view array used by the constructors.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(
                R.id.chip4, 8
            )
            put(
                R.id.b_options, 9
            )
            put(
                R.id.b_collapse, 10
            )
            put(
                R.id.tv_title, 11
            )
            put(
                R.id.tv_instructions, 12
            )
            put(
                R.id.tv_see_more, 13
            )
            put(
                R.id.tv_google_classroom, 14
            )
            put(
                R.id.cl_date, 15
            )
            put(
                R.id.imageView, 16
            )
            put(
                R.id.tv_due_date, 17
            )
        }
    }

    /**
     * mapBindings fills an 18-slot array with the layout's views, and the ids in sViewsWithIds go
     * to the slots listed there.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 18, null, sViewsWithIds))

    /**
     * Dispatches ids 19, 44 and 46 to the item, view-only state and view model setters and returns
     * true; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (19 == variableId) {
            setStreamItem(variable as AssignmentUI2?)
            return true
        }
        if (44 == variableId) {
            setAttachment(variable as AssessmentState?)
            return true
        }
        if (46 == variableId) {
            setViewModel(variable as StreamsViewModel?)
            return true
        }
        return false
    }
}
