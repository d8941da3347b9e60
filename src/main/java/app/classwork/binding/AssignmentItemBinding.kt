/*
 * Binds one assignment to a list-item card: executeBindings sets a root click dispatcher, the
 * due-date line and a bold points count from assignment. mDirtyFlags, guarded by
 * synchronized(this), drives the work; invalidateAll sets bit 0x4, executeBindings acts on mask
 * 0x5, and onFieldChange observes nothing, so views refresh only when a bit in that mask is
 * raised.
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
import app.main.menu.ViewClickDispatcher
import androidx.databinding.ViewDataBinding
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * Slots 1, 2 and 4 to 12 go to the base class as typed views, slot 3 is only cast in init, and
 * slot 0 is the root card.
 */
class AssignmentItemBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AssignmentBindingBase(
    null,
    view,
    bindings[9] as ExpandableAttachmentList,
    bindings[6] as MaterialButton,
    bindings[11] as MaterialButton,
    bindings[4] as Chip,
    bindings[12] as ImageView,
    bindings[2] as MaterialTextView,
    bindings[10] as TextView,
    bindings[7] as ExpandableTextView,
    bindings[1] as MaterialTextView,
    bindings[8] as TextView,
    bindings[5] as TextView
) {
    @JvmField
    var mDirtyFlags: Long

    /**
     * 13 slots: tagged bound views 0 to 2, then id-mapped views 3 to 12 from viewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewsWithIds))

    init {
        // The chip has no binding expression and is only type-checked
        bindings[3] as Chip
        // Overwritten by invalidateAll below, which sets 0x4 and requests the first rebind.
        mDirtyFlags = -1.toLong()
        (bindings[0] as MaterialCardView).setTag(null)
        dueDateText.setTag(null)
        pointsText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Taken and cleared in one locked step so changes raised meanwhile wait for the next pass.
        val dirtyFlags = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            dirtyFlags
        }
        val a = assignment
        if (dirtyFlags and 0x5.toLong() != 0L.toLong()) {
            val tvDueDate = dueDateText
            // Requires a non-null assignment whenever mask 0x5 is dirty.
            val a2 = a!!
            // A new dispatcher holding the current assignment is set on each pass, so clicks act
            // on the item bound most recently.
            root.setOnClickListener(ViewClickDispatcher(12, this, a2))
            var dueOnDateTime = tvDueDate.resources.getString(R.string.due_date_time, *arrayOf<Any?>(a2.dueOn.formatCalendar(), a2.dueOn.formatCalendarDefault()))
            // An unparseable due date leaves the text empty
            if (a2.dueOn.formatCalendar() == "Unknown") {
                dueOnDateTime = ""
            }
            tvDueDate.text = dueOnDateTime
            val mTextPointsCount = pointsText
            // Empty maxPoints clears the text; otherwise it must parse as an integer. For "5", the
            // plural text is built with quantity 5 and its first character is bold.
            if (a2.maxPoints.length > 0) {
                val points = SpannableStringBuilder()
                val maxPoints = a2.maxPoints
                points.append(mTextPointsCount.resources.getQuantityString(R.plurals.points, Integer.parseInt(maxPoints), maxPoints))
                points.setSpan(StyleSpan(Typeface.BOLD), 0, maxPoints.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTextPointsCount.text = SpannedString.valueOf(points)
                mTextPointsCount.contentDescription = points.toString()
            } else {
                mTextPointsCount.text = ""
                mTextPointsCount.contentDescription = null
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable is registered, so no field change triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): AssignmentItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.assignment_list_item, parent, attachToParent)

        /**
         * Views without binding tags, located by id into slots 3 to 12.
         */
        init {
            viewsWithIds.put(R.id.chip4, 3)
            viewsWithIds.put(R.id.chip_read_only, 4)
            viewsWithIds.put(R.id.tv_title, 5)
            viewsWithIds.put(R.id.b_collapse, 6)
            viewsWithIds.put(R.id.tv_instructions, 7)
            viewsWithIds.put(R.id.tv_see_more, 8)
            viewsWithIds.put(R.id.attachments, 9)
            viewsWithIds.put(R.id.tv_google_classroom, 10)
            viewsWithIds.put(R.id.btn_add_score_line, 11)
            viewsWithIds.put(R.id.iv_clock, 12)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
