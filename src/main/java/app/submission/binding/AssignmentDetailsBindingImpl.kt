/*
 * Binds the assignment and submission views to a SubmitAssignmentViewModel using data binding's
 * dirty-flag scheme. Change callbacks from observed sources arrive in onFieldChange, which sets
 * one bit per source, while invalidateAll sets the full-rebind bit and requests a rebind.
 * executeBindings then takes and clears the bits under a lock, re-registers and reads only the
 * sources whose bits are set, and pushes the derived text, visibility and chip styling onto the
 * views. Clicks on the submission card and the toolbar's navigation button come back through
 * onClick, which forwards them to the view model.
 */
package app.submission.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.attachments3.AttachmentIcons
import com.branelor.attachments.provider.domain.Attachment
import adapters.TextBindingAdapter
import app.callbacks.ActionHandler
import app.callbacks.ClickHandler
import app.submit.assignment.AssignmentStatus
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import adapters.ViewBindingAdapters
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.branelor.ruralvista.R

/**
 * The array holds the views found by mapBindings, indexed by slot, and the superclass constructor
 * receives the ones it exposes as typed fields. Slots 7 and 9 are not passed up and are kept here
 * instead.
 */
class AssignmentDetailsBindingImpl private constructor(view: View, os: Array<Any?>) :
    SubmitAssignmentContentBinding(null, view, os[5] as ExpandableAttachmentList, (os[4] as Chip),
            (os[8] as MaterialCardView), (os[24] as HaveQuestionView), (os[25] as ImageView),
            (os[10] as WaitProgress), (os[17] as RecyclerView), (os[1] as MaterialToolbar),
            (os[6] as TextView), (os[19] as TextView), (os[3] as ExpandableTextView),
            (os[16] as MaterialTextView), (os[21] as TextView), (os[2] as TextView)
    ), ActionHandler {
    // Bits 0x1..0x20 mark changed observables, 0x40 requests a full rebind.
    var dirtyFlags: Long = -1L

    /**
     * Slot 7 of the view array, shown only while the assessment state is not read-only.
     */
    val cvAssignmentDetails: MaterialCardView
    /**
     * Slot 9 of the view array; its only binding is the click listener that opens the current
     * submission.
     */
    val cvSubmission: MaterialCardView

    /**
     * The first ClickHandler argument is the id that onClick switches on: 2 opens the submission.
     */
    val clickListener: ClickHandler
    /**
     * Id 1 in onClick, which calls navigateBack.
     */
    val navigationClickListener: ClickHandler

    /**
     * Scans the view tree into a 26-slot array; sViewsWithIds supplies slots 11 to 25 by resource
     * id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 26, null, sViewsWithIds))

    companion object {
        // Maps each resource id to its slot in the view array; the rest of the class reaches only
        // slots 17, 19, 21, 24 and 25 of these, through the superclass constructor.
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.appBarLayout, 11)
            put(R.id.cv_assignment_details, 12)
            put(R.id.barrier1, 13)
            put(R.id.iv_clock, 14)
            put(R.id.tv_your_submission_label, 15)
            put(R.id.tv_submission_response, 16)
            put(R.id.rv_attachments, 17)
            put(R.id.tv_graded_label, 18)
            put(R.id.tv_grade, 19)
            put(R.id.tv_teacher_feedback_label, 20)
            put(R.id.tv_teacher_feedback, 21)
            put(R.id.tv_submission_history_label, 22)
            put(R.id.iv_submission_dropdown_arrow, 23)
            put(R.id.have_question_view, 24)
            put(R.id.ivTranslatedByGoogle, 25)
        }
    }

    /**
     * The mapped views have their tags cleared, and the root view is tagged with this binding
     * under R.id.dataBinding.
     */
    init {
        attachmentList.setTag(null)
        chip.setTag(null)
        card.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        cvAssignmentDetails = os[7] as MaterialCardView
        cvAssignmentDetails.setTag(null)
        cvSubmission = os[9] as MaterialCardView
        cvSubmission.setTag(null)
        progress.setTag(null)
        toolbar.setTag(null)
        titleText.setTag(null)
        descriptionText.setTag(null)
        instructionsText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickHandler(2, 18, this)
        navigationClickListener = ClickHandler(1, 18, this)
        // Marks everything dirty so that the first executeBindings also attaches the click
        // listeners, which are only set on the full-rebind bit.
        invalidateAll()
    }

    /**
     * Starts out true because dirtyFlags begins at -1, and is true again after any invalidateAll
     * or accepted change.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, which every mask in executeBindings includes, so the next pass
            // recomputes and rebinds every view.
            dirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * index is the slot given to updateLiveDataRegistration in executeBindings (0 to 4), or 5 for
     * the view model. Only i == 0 sets a bit and returns true. Any other i, or an unknown index,
     * returns false and leaves the flags unchanged.
     */
    public override fun onFieldChange(index: Int, o: Any?, i: Int): Boolean {
        when (index) {
            0 -> {
                o as LiveData<*>?
                var changed = false
                if (i == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                o as LiveData<*>?
                return onChangeTitle(i)
            }
            2 -> {
                o as LiveData<*>?
                return onChangeSubmitted(i)
            }
            3 -> {
                o as LiveData<*>?
                return onChangeAssignment(i)
            }
            4 -> {
                o as LiveData<*>?
                return onChangeSubmissionStatus(i)
            }
            5 -> {
                o as SubmitAssignmentViewModel?
                return onChangeViewModel(i)
            }
        }
        return false
    }

    /**
     * Slot 1, the toolbar title; bit 0x2 makes the next pass re-read it and set the toolbar title.
     */
    fun onChangeTitle(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Slot 3, the assignment; bit 0x8 triggers the attachments, grade card and text bindings.
     */
    fun onChangeAssignment(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x8L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Slot 2, the submitting flag; bit 0x4 drives only the progress view.
     */
    fun onChangeSubmitted(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Slot 4, the submission status; bit 0x10 drives the chip's visibility, text and color.
     */
    fun onChangeSubmissionStatus(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x10L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Bit 0x20 belongs to every source mask (0x61 through 0x70), so a view-model change re-reads
     * all five sources.
     */
    fun onChangeViewModel(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x20L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during binding sets
     * fresh bits for the next pass rather than being lost. Each mask is the source's own bit plus
     * 0x20 (view model) and 0x40 (full rebind). For example, with only the assignment changed,
     * dirtyFlags is 0x8: only the 0x68 block computes and only the 0x68 view block runs.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var title: String? = null
        var assignmentAttachments: List<Attachment>? = null
        var chipColor = 0
        var description: String? = null
        var assignmentClickable = false
        var hasAttachments = false
        var showGrade = false
        var hasInstructions = false
        var hasGrade = false
        var dueDate: String? = null
        var assignmentTitle: String? = null
        var isSubmitting: Boolean? = null
        var assignmentStatusString: String? = null
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val assessmentStateData = viewModel?.assessmentState
                updateLiveDataRegistration(0, assessmentStateData)
                val assessmentState = assessmentStateData?.d()
                // With no view model or no state, isReadOnly falls back to false, so the
                // assignment details card is shown.
                val isReadOnly = assessmentState?.isReadOnly() ?: false
                assignmentClickable = !isReadOnly
            }
            if (dirtyFlags and 0x62L != 0L) {
                val titleData = viewModel?.toolbarTitle
                updateLiveDataRegistration(1, titleData)
                assignmentTitle = titleData?.d()
            }
            if (dirtyFlags and 0x64L != 0L) {
                val submittingData = viewModel?.isSubmitting
                updateLiveDataRegistration(2, submittingData)
                isSubmitting = submittingData?.d()
            }
            if (dirtyFlags and 0x68L != 0L) {
                val assignmentData = viewModel?.assignment
                updateLiveDataRegistration(3, assignmentData)
                val assignment = assignmentData?.d()
                var assignmentGrade: String? = null
                // With a null assignment, the due date, title, instructions, attachments and grade
                // all stay null.
                if (assignment != null) {
                    dueDate = assignment.formattedDueDate
                    assignmentAttachments = assignment.attachments
                    title = assignment.title
                    val submission = assignment.submission
                    description = assignment.instructions
                    assignmentGrade = submission?.grade
                }
                // The elvis defaults make null count as non-empty: null attachments give
                // hasAttachments = true, while an empty list gives false. The same holds for
                // instructions and for the grade, where null shows the grade card and "" hides it.
                val attachmentsEmpty = assignmentAttachments?.isEmpty() ?: false
                val instructionsEmpty = description?.isEmpty() ?: false
                hasAttachments = !attachmentsEmpty
                hasInstructions = !instructionsEmpty
                showGrade = !(assignmentGrade?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x70L != 0L) {
                val statusData = viewModel?.submissionStatus
                updateLiveDataRegistration(4, statusData)
                val assignmentStatus = statusData?.d()
                // The chip is visible only for Graded, but it gets the teal60 color only for
                // Reviewed; every other status, including null, gets colorError.
                hasGrade = assignmentStatus == AssignmentStatus.Graded
                val reviewed = assignmentStatus == AssignmentStatus.Reviewed
                if (dirtyFlags and 0x70L != 0L) {
                    dirtyFlags = dirtyFlags or if (reviewed) 0x100L else 0x80L
                }
                if (assignmentStatus != null) {
                    assignmentStatusString = assignmentStatus.toString()
                }
                chipColor = ViewDataBinding.i(
                        if (reviewed)
                            R.color.teal60
                        else
                            R.color.colorError, chip
                )
            }
        }
        if (dirtyFlags and 0x68L != 0L) {
            ViewBindingAdapters.setVisible(attachmentList, hasAttachments)
            val attachmentList = attachmentList
            val videos = AttachmentIcons.VIDEO_EXTENSIONS
            // With null attachments the list stays visible but bindAttachments is not called, so
            // it keeps whatever it showed before.
            if (assignmentAttachments != null) {
                attachmentList.bindAttachments(assignmentAttachments)
            }
            ViewBindingAdapters.setVisible(card, showGrade)
            // titleText receives the due date and instructionsText receives the assignment title,
            // while descriptionText gets the instructions.
            TextBindingAdapter.setText(titleText, dueDate)
            ViewBindingAdapters.setVisible(descriptionText, hasInstructions)
            descriptionText.setExpandableText(description)
            TextBindingAdapter.setText(instructionsText, title)
            // The content descriptions repeat the same strings as the visible text.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                titleText.contentDescription = dueDate
                descriptionText.contentDescription = description
                instructionsText.contentDescription = title
            }
        }
        if (dirtyFlags and 0x70L != 0L) {
            ViewBindingAdapters.setVisible(chip, hasGrade)
            // With a null status, assignmentStatusString stays null; otherwise the chip shows the
            // enum's toString.
            TextBindingAdapter.setText(chip, assignmentStatusString)
            chip.chipBackgroundColor = ColorStateList.valueOf(chipColor)
        }
        if (dirtyFlags and 0x61L != 0L) {
            ViewBindingAdapters.setVisible(cvAssignmentDetails, assignmentClickable)
        }
        // The listeners are stateless wrappers around onClick, so they are attached only on a full
        // rebind.
        if (dirtyFlags and 0x40L != 0L) {
            cvSubmission.setOnClickListener(clickListener)
            toolbar.setNavigationOnClickListener(navigationClickListener)
        }
        if (dirtyFlags and 0x64L != 0L) {
            ViewBindingAdapters.setVisible(progress, isSubmitting)
        }
        if (dirtyFlags and 0x62L != 0L) {
            toolbar.title = assignmentTitle
        }
    }

    /**
     * Both branches read the view model at click time and do nothing when it, the assignment
     * LiveData or the assignment itself is null. Any other id is ignored.
     */
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.navigateBack()
                }
                return
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val assignmentData = viewModel.assignment
                    if (assignmentData != null) {
                        val assignment = assignmentData.d()
                        if (assignment != null) {
                            viewModel.openSubmission(assignment.submission)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Returns false for every variable id; viewModel is read from the inherited property.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
