/*
 * Binds one assessment entry of a stream list to its card views, using a bit set of dirty flags to
 * decide which views to redraw. Views come from a mapped array that is cast and handed to the
 * StreamItemBinding base, and the constructor ends by marking everything dirty. executeBindings
 * reads streamsUiState and the view model's authFlow, then writes the author, dates, points,
 * question count and action button. It also registers authFlow, so each emission reaches
 * onFieldChange, sets a flag and leads to another pass. Clicks on collapseButton reach
 * onItemClick, which picks a navigation target from the submission status.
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
import valtabex.SubmitAssessmentDirections
import callbacks.ItemBindingCallback
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.ruralvista.R
import androidx.databinding.ViewDataBindingKtx
import adapters.ViewBindingAdapters
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import kotlinx.coroutines.flow.StateFlow
import app.callbacks.ClickHandler
import app.model.AssessmentStatus as AssessmentSubmissionStatus
import app.zalvalia.ViewGradedAssessment
import app.auth.state.AssessmentState

/**
 * Each slot of os is cast to the view type the base constructor expects, so a layout with another
 * view type at a slot fails here with ClassCastException.
 */
class AssessmentItemBinding private constructor(view: View, os: Array<Any?>) : StreamItemBinding(null, view,
    os[4] as ExpandableAttachmentList,
    os[11] as MaterialButton,
    os[8] as MaterialButton,
    os[1] as ImageView,
    os[2] as TextView,
    os[3] as TextView,
    os[7] as MaterialTextView,
    os[13] as ExpandableTextView,
    os[5] as MaterialTextView,
    os[6] as MaterialTextView,
    os[14] as TextView,
    os[12] as ExpandableTextView
), ItemBindingCallback {

    /**
     * Bit set of pending changes: bit 1 comes from an authFlow emission and bit 8 from
     * invalidateAll. It starts at -1, with all bits set, until init calls invalidateAll, which
     * replaces it with 8.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Built with this binding as its ItemBindingCallback, and attached to collapseButton in
     * executeBindings on passes where bit 8 is set.
     */
    val mClickCallback: ClickHandler

    val mExpandIcon: ImageView

    /**
     * mapBindings fills a 17-slot array with the layout's views, and views whose ids appear in
     * sViewsWithIds go to the slots listed there, 10 to 16.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, AssessmentItemBinding.sViewsWithIds))

    init {
        // Type checks for mapped views the base class does not keep
        os[10] as Chip
        os[15] as ConstraintLayout
        os[16] as ImageView
        // Clears the tags of the bound views, then the root is tagged with this binding under
        // R.id.dataBinding so the root view leads back to it.
        this.attachmentList.setTag(null)
        this.collapseButton.setTag(null)
        this.icon.setTag(null)
        (os[0] as MaterialCardView).setTag(null)
        this.mExpandIcon = os[9] as ImageView
        this.mExpandIcon.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.authorText.setTag(null)
        this.dateText.setTag(null)
        this.statusText.setTag(null)
        view.setTag(R.id.dataBinding, this)

        mClickCallback = ClickHandler(1, 16, this)

        // Sets flag 8, so the first executeBindings pass fills every view and attaches the click
        // listener.
        invalidateAll()
    }

    /**
     * True while any flag bit is set, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing into them, so pending bits 1, 2 and 4 are
            // dropped. Bit 8 alone still passes the 0xa and 0xf checks in executeBindings, so a
            // full pass follows.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Handles only local field 0, the slot executeBindings registers authFlow under, so other ids
     * report no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            onChangeStreamsUiStateSearchState(obj as StateFlow<*>?, fieldId)
        }
    }

    private fun onChangeStreamsUiStateSearchState(
        observableSearchState: StateFlow<*>?, fieldId: Int
    ): Boolean {
        // Field id 0 marks bit 1, which passes the 0xf check and makes the next pass re-read the
        // view-only state from authFlow. Returning true tells data binding that a rebind is
        // needed.
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    /**
     * Does nothing without a view model; with one, streamsUiState must be set or the !! throws. A
     * GRADED assessment opens ViewGradedAssessment with its grade, maximum points and question
     * count, and every other status opens SubmitAssessmentDirections with just id and title.
     */
    override fun onItemClick(sourceId: Int) {
        val streamsUiState = streamsUiState
        val streamsViewModel = viewModel

        streamsViewModel?.let {
            val assessment = streamsUiState!!
            when (assessment.submissionStatus) {
                AssessmentSubmissionStatus.GRADED -> {
                    streamsViewModel.navigate(
                        ViewGradedAssessment(
                            assessment.id,
                            assessment.title,
                            assessment.grade,
                            assessment.maxPoints,
                            assessment.questionCount
                        )
                    )
                }
                else -> {
                    streamsViewModel.navigate(
                        SubmitAssessmentDirections(
                            assessment.id, assessment.title
                        )
                    )
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var authorName: String? = null
        var date: String? = null
        var hasAttachments = false
        var expandIconVisibility = 0
        var authorAvatar: String? = null
        var isViewOnly = false
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val streamsUiState = streamsUiState
        val streamsViewModel = viewModel
        // 0xf covers bits 1, 2, 4 and 8, and the inner 0xa test reads streamsUiState only on
        // passes marked by bit 2 or 8.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xaL != 0L) {
                val author = streamsUiState?.author
                val attachments = streamsUiState?.attachments
                val expanded = streamsUiState?.isExpanded ?: false
                date = streamsUiState?.date
                author?.let {
                    authorAvatar = it.avatar
                    authorName = it.name
                }

                // A null attachment list counts as not empty, so hasAttachments is true and the
                // list stays visible.
                val isEmpty = attachments?.isEmpty() ?: false

                if (dirtyFlags and 0xaL != 0L) {
                    dirtyFlags = if (expanded) dirtyFlags or 32L else dirtyFlags or 16L
                }
                hasAttachments = !isEmpty
                // The expand icon shows only while the item is expanded, and is GONE otherwise so
                // it takes no space.
                expandIconVisibility = if (expanded) View.VISIBLE else View.GONE
            }

            val accessFlow = streamsViewModel?.authFlow
            // Registering under local id 0 on every pass ties authFlow emissions to onFieldChange.
            // A null flow leaves isViewOnly false.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, accessFlow)
            val assessmentState = accessFlow?.value as AssessmentState?

            isViewOnly = assessmentState?.isViewOnly() ?: false
        }

        if (dirtyFlags and 0xaL != 0L) {
            ViewBindingAdapters.setVisible(this.attachmentList, hasAttachments)
            ViewBindingAdapters.loadAvatar(this.icon, authorAvatar, authorName, null, null, null)
            this.mExpandIcon.setVisibility(expandIconVisibility)
            TextBindingAdapter.setText(this.titleText, authorName)
            TextBindingAdapter.setText(this.subtitleText, date)

            // From here streamsUiState must be non-null, or the !! throws.
            val assessment = streamsUiState!!
            summaryText.setExpandableText(assessment.title)
            descriptionText.setExpandableText(assessment.content)
            val dateString: String
            val submissionStatus = assessment.submissionStatus
            val resources = authorText.resources
            // The date line picks its source by status: GRADED uses gradedOn, TURNED_IN uses
            // submittedOn, and any other status uses dueOn. Each is formatted as a date and a time
            // into the matching string resource.
            if (submissionStatus == AssessmentSubmissionStatus.GRADED) {
                val gradedDate = assessment.gradedOn.formatCalendar()
                val gradedTime = assessment.gradedOn.formatCalendarDefault()
                dateString = resources.getString(R.string.graded_date, *arrayOf(gradedDate, gradedTime))
            } else if (submissionStatus == AssessmentSubmissionStatus.TURNED_IN) {
                val submittedDate = assessment.submittedOn.formatCalendar()
                val submittedTime = assessment.submittedOn.formatCalendarDefault()
                dateString = resources.getString(R.string.submitted_date, *arrayOf(submittedDate, submittedTime))
            } else {
                val dueDate = assessment.dueOn.formatCalendar()
                val dueTime = assessment.dueOn.formatCalendarDefault()
                dateString = resources.getString(R.string.due_date_time, *arrayOf(dueDate, dueTime))
            }
            authorText.text = dateString

            // Example: a graded item with grade "8" and maxPoints "10" builds "8/" followed by the
            // points plural for 10, and bolds characters 0 to 1, which is the grade. When
            // ungraded, the bold covers the first 2 characters of the plural text. maxPoints must
            // parse as an Int, or toInt throws NumberFormatException.
            if (assessment.maxPoints.isNotEmpty()) {
                val pointsBuilder = SpannableStringBuilder()
                val isGraded = submissionStatus == AssessmentSubmissionStatus.GRADED
                val grade = assessment.grade
                if (isGraded) {
                    pointsBuilder.append(grade).append("/")
                }
                val maxPoints = assessment.maxPoints
                pointsBuilder.append(
                    dateText.resources.getQuantityString(
                        R.plurals.points, maxPoints.toInt(), maxPoints
                    )
                )
                pointsBuilder.setSpan(
                    StyleSpan(Typeface.BOLD), 0, if (isGraded) grade.length else maxPoints.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val pointsText = SpannedString.valueOf(pointsBuilder)
                dateText.text = pointsText
                dateText.setContentDescription(pointsText.toString())
            } else {
                // With no maximum points, both the text and its content description are cleared.
                dateText.text = ""
                dateText.setContentDescription(null)
            }

            // Same pattern for questions: questionCount "5" selects the plural for 5 and bolds its
            // first character, and an empty count clears the text.
            if (assessment.questionCount.isNotEmpty()) {
                val questionsBuilder = SpannableStringBuilder()
                val questionCount = assessment.questionCount
                questionsBuilder.append(statusText.resources.getQuantityString(R.plurals.questions, questionCount.toInt(), questionCount))
                questionsBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, questionCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                statusText.text = SpannedString.valueOf(questionsBuilder)
            } else {
                statusText.text = ""
            }
            // The check passes on API level 4 and above, so the author and date content
            // descriptions are set for accessibility services.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                icon.setContentDescription(authorName)
                titleText.setContentDescription(authorName)
                subtitleText.setContentDescription(date)
            }
        }

        // Only invalidateAll sets bit 8, so the listener is attached on full passes.
        if (dirtyFlags and 0x8L != 0L) {
            this.collapseButton.setOnClickListener(this.mClickCallback)
        }

        if (dirtyFlags and 0xfL != 0L) {
            val button = collapseButton
            val assessment = streamsUiState!!
            // INVISIBLE rather than GONE keeps the button's space in the layout when the
            // assessment is TURNED_IN or the user is view-only.
            button.visibility = if (assessment.submissionStatus == AssessmentSubmissionStatus.TURNED_IN || isViewOnly) View.INVISIBLE else View.VISIBLE
            // The label follows the status ordinal: 1 shows resume, 3 shows view, and any other
            // ordinal shows start.
            val text = when (assessment.submissionStatus.ordinal) {
                1 -> button.resources.getText(R.string.resume)
                3 -> button.resources.getText(R.string.view)
                else -> button.resources.getText(R.string.start)
            }

            button.text = text
        }
    }

    companion object {
        /**
         * Maps layout view ids to their slots, 10 to 16, in the mapped-view array used by the
         * constructor.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.chip4, 10)
            put(R.id.b_options, 11)
            put(R.id.tv_title, 12)
            put(R.id.tv_instructions, 13)
            put(R.id.tv_see_more, 14)
            put(R.id.cl_date, 15)
            put(R.id.imageView, 16)
        }
    }

    /**
     * Accepts no variable ids, so every setVariable call returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
