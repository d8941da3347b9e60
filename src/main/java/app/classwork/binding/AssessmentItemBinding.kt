/*
 * Binds one assessment to a list-item card: executeBindings reads assessment and viewModel, fills
 * the title, instructions, a status-dependent date line and bold points and question counts, and
 * sets the start button's label and visibility. mDirtyFlags is a bit set guarded by
 * synchronized(this): invalidateAll sets 0x8, a new assessmentState value sets 0x1, and
 * executeBindings takes and clears the bits before choosing which views to refresh, requiring a
 * non-null assessment whenever any low bit is dirty. onItemSelected, from PageSelectionListener,
 * navigates to a graded view or to submission depending on status.
 */
package app.classwork.binding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import valtabex.SubmitAssessmentDirections
import app.callbacks.ClickHandler
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import kotlinx.coroutines.flow.StateFlow
import app.model.AssessmentStatus
import app.zalvalia.ViewGradedAssessment
import app.auth.state.AssessmentState
import classwork.PageSelectionListener
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * Takes the slot array that mapBindings filled and passes slots 1 to 6 and 8 to the base class as
 * typed views; slots 7 and 9 are only cast in init, and slot 0 is the root card.
 */
class AssessmentItemBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AssessmentBindingBase(
    null,
    view,
    bindings[6] as MaterialButton,
    bindings[5] as MaterialTextView,
    bindings[2] as ExpandableTextView,
    bindings[3] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[8] as TextView,
    bindings[1] as TextView
), PageSelectionListener {
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val clickListener: ClickHandler

    /**
     * Scans the inflated tree into 10 slots: tagged bound views fill slots 0 to 6 and viewsWithIds
     * supplies slots 7 to 9.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewsWithIds))

    /**
     * The index is ignored and nothing happens while viewModel is null. A GRADED assessment opens
     * ViewGradedAssessment with grade, max points and question count; every other status opens
     * SubmitAssessmentDirections with only id and title.
     */
    override fun onItemSelected(index: Int) {
        val a = assessment
        val vm = viewModel
        if (vm != null) {
            val id = a!!.id
            val title = a.title
            when (a.submissionStatus) {
                AssessmentStatus.GRADED -> {
                    val maxPoints = a.maxPoints
                    val questionCount = a.questionCount
                    val model = ViewGradedAssessment(id, title, a.grade, maxPoints, questionCount)
                    vm.navigate(model)
                }
                else -> {
                    val next = SubmitAssessmentDirections(id, title)
                    vm.navigate(next)
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copy and clear in one locked step, so a change flagged during this pass stays set for
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var title: String? = null
        var instructions: String? = null
        var stateActive = false
        var result = false
        val a = assessment
        val vm = viewModel
        // Any of the four low bits redoes the state and button work, but only bits 0x2 and 0x8
        // (mask 0xA) refresh the text fields, so a state-flow emission, which sets 0x1, leaves
        // titles and dates untouched.
        val l = dirtyFlags and 0xF.toLong()
        if (l != 0L.toLong()) {
            if (dirtyFlags and 0xA.toLong() != 0L.toLong()) {
                instructions = a?.instructions
                title = a?.title
                // Shown unless the instructions are an empty string
                result = !(instructions?.isEmpty() ?: false)
            }
            val stateFlow = vm?.assessmentState
            // Registers the flow as local field 0, so its emissions reach onFieldChange with
            // localFieldId 0 and mark bit 0x1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow)
            stateActive = (stateFlow?.value as AssessmentState?)?.isGuardian() ?: false
        }
        // Bit 0x8 comes from invalidateAll, so the listener is attached on full rebinds, not on
        // state changes.
        if (dirtyFlags and 0x8.toLong() != 0L.toLong()) {
            startButton.setOnClickListener(clickListener)
        }
        var value = 0
        if (l != 0L.toLong()) {
            val btn = startButton
            val status = a!!.submissionStatus
            // VISIBLE (0) unless the assessment is TURNED_IN or the guardian check is true; then
            // INVISIBLE (4), which keeps its layout space.
            if (status != AssessmentStatus.TURNED_IN && !stateActive) {
                value = 0
            } else {
                value = 4
            }
            btn.visibility = value
            // Label picked by status ordinal: 1 resumes, 3 views, anything else starts
            value = a.submissionStatus.ordinal
            btn.text = if (value != 1) {
                if (value != 3) {
                    btn.resources.getText(R.string.start)
                } else {
                    btn.resources.getText(R.string.view)
                }
            } else {
                btn.resources.getText(R.string.resume)
            }
        }
        if (dirtyFlags and 0xA.toLong() != 0L.toLong()) {
            val tvDate = dateText
            val current = a!!
            // GRADED uses gradedOn with graded_date, TURNED_IN uses submittedOn with
            // submitted_date, and any other status uses dueOn with due_date_time; each date fills
            // two format arguments, via formatCalendar and formatCalendarDefault.
            val item = if (current.submissionStatus != AssessmentStatus.GRADED) {
                if (current.submissionStatus != AssessmentStatus.TURNED_IN) {
                    val resources = tvDate.resources
                    val date = current.dueOn
                    val objArray = arrayOf<Any?>(date.formatCalendar(), date.formatCalendarDefault())
                    resources.getString(R.string.due_date_time, *objArray)
                } else {
                    val resources = tvDate.resources
                    val date3 = current.submittedOn
                    val objArray3 = arrayOf<Any?>(date3.formatCalendar(), date3.formatCalendarDefault())
                    resources.getString(R.string.submitted_date, *objArray3)
                }
            } else {
                val resources = tvDate.resources
                val date2 = current.gradedOn
                val objArray2 = arrayOf<Any?>(date2.formatCalendar(), date2.formatCalendarDefault())
                resources.getString(R.string.graded_date, *objArray2)
            }
            tvDate.text = item
            // result was computed under the same 0xA mask; a null instructions value also yields
            // true.
            ViewBindingAdapters.setVisible(instructionsText, result)
            val mTextPointsCount = pointsText
            val item2 = current
            val str = item2.maxPoints
            // maxPoints is a numeric string: empty clears text and description, and a non-numeric
            // value makes Integer.parseInt throw NumberFormatException.
            if (str.length > 0) {
                val points = SpannableStringBuilder()
                var flag = item2.submissionStatus == AssessmentStatus.GRADED
                val grade = item2.grade
                if (flag) {
                    points.append(grade).append("/")
                }
                val resources = mTextPointsCount.resources
                val max = item2.maxPoints
                points.append(resources.getQuantityString(R.plurals.points, Integer.parseInt(max), max))
                val end: Int
                if (flag) {
                    // Example: graded, grade "8" and maxPoints "10" build "8/" plus the plural
                    // text and bold only the 1 character of the grade; when ungraded, the first
                    // maxPoints.length characters of the plural text are bold.
                    end = grade.length
                } else {
                    end = str.length
                }
                points.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTextPointsCount.text = SpannedString.valueOf(points)
                mTextPointsCount.contentDescription = points.toString()
            } else {
                mTextPointsCount.text = ""
                mTextPointsCount.contentDescription = null
            }
            val mTextQuestions = questionsText
            val item3 = current
            val str2 = item3.questionCount
            // Same pattern as points: quantity from parsing questionCount, with its first
            // questionCount.length characters bold.
            if (str2.length > 0) {
                val questions = SpannableStringBuilder()
                val resources = mTextQuestions.resources
                val q = item3.questionCount
                questions.append(resources.getQuantityString(R.plurals.questions, Integer.parseInt(q), q))
                questions.setSpan(StyleSpan(Typeface.BOLD), 0, q.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTextQuestions.text = SpannedString.valueOf(questions)
                mTextQuestions.contentDescription = questions.toString()
            } else {
                mTextQuestions.text = ""
                mTextQuestions.contentDescription = null
            }
            TextBindingAdapter.setText(titleText, title)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                instructionsText.contentDescription = instructions
                titleText.contentDescription = title
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x8 alone, which lies inside both the 0xF and 0xA masks and so
     * refreshes every view, then schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only local field 0, the assessmentState flow, is observed; any other id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeSearchState(observable as StateFlow<*>?, fieldId)
    }

    /**
     * fieldId 0 means a whole new value: it marks bit 0x1 and returns true so the framework
     * requests a rebind.
     */
    private fun onChangeSearchState(searchState: StateFlow<*>?, fieldId: Int): Boolean {
        var i = false
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            i = true
        }
        return i
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): AssessmentItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.assessment_list_item, parent, attachToParent)

        /**
         * Slots 7 to 9 are located by view id rather than binding tag, matching the casts in the
         * header and init.
         */
        init {
            viewsWithIds.put(R.id.chip4, 7)
            viewsWithIds.put(R.id.tv_see_more, 8)
            viewsWithIds.put(R.id.iv_clock, 9)
        }
    }

    init {
        // Views without binding expressions are only type-checked
        bindings[7] as Chip
        bindings[9] as ImageView
        clickListener = ClickHandler(1, 5, this)
        // All bits set for now; invalidateAll below replaces them with 0x8 and requests the first
        // rebind.
        mDirtyFlags = -1.toLong()
        startButton.setTag(null)
        (bindings[0] as MaterialCardView).setTag(null)
        dateText.setTag(null)
        instructionsText.setTag(null)
        pointsText.setTag(null)
        questionsText.setTag(null)
        titleText.setTag(null)
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
