/*
 * Binds a written-answer result to its row, with every change tracked in mDirtyFlags. setItem and
 * invalidateAll set flag bits and call requestRebind. executeBindings later clears the flags and
 * writes the item's result type, title, answer and feedback into the views. While any bit is set,
 * hasPendingBindings reports true.
 */
package zalvalia.binding

import adapters.BindingAdapters
import adapters.TextBindingAdapter
import adapters.ViewBindingAdapters
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import assessment.TextQuestionResultUI
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/** The binding of text_question_result_list_item: a written answer's result, the question, the answer and the teacher's feedback. */
class TextQuestionResultListItemBinding private constructor(
    _root: View,
    bindings: Array<Any?>
) : TextQuestionResultBindingBase(null, _root, 0) {
    /**
     * Any nonzero value means a rebind is pending; the init block resets it to 2 through
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val container: ConstraintLayout = bindings[0] as ConstraintLayout
    val chip: Chip = bindings[1] as Chip
    val detailText: MaterialTextView = bindings[2] as MaterialTextView
    val answerText: MaterialTextView = bindings[3] as MaterialTextView
    val feedbackText: MaterialTextView = bindings[4] as MaterialTextView

    /**
     * mapBindings collects 5 tagged views under the root, and their array order fixes which index
     * is the container, the chip and each text.
     */
    constructor(_root: View) : this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, null))

    init {
        // The lookup tags are cleared once the views are mapped. setRootTag then stores this
        // binding on the root view, so the binding can be found from it.
        container.tag = null
        chip.tag = null
        detailText.tag = null
        answerText.tag = null
        feedbackText.tag = null
        setRootTag(_root)
        invalidateAll()
    }

    override fun setItem(item: TextQuestionResultUI?) {
        this.item = item
        // The flags are written under the same lock that hasPendingBindings and executeBindings
        // use to read and clear them.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        synchronized(this) {
            // The flags are cleared before the views are written, so a setItem made during this
            // pass sets a bit again and gets its own rebind.
            mDirtyFlags = 0
        }
        // The item is read once. A null item passes null to every adapter call and hides the
        // feedback, since null counts as empty.
        val result = item
        val feedback = result?.feedback
        BindingAdapters.bindChip(chip, result?.resultType)
        BindingAdapters.bindContainer(container, result?.resultType)
        TextBindingAdapter.setText(detailText, result?.title)
        TextBindingAdapter.setText(answerText, result?.answerText)
        // Feedback "" hides the view, while "Good" shows it.
        ViewBindingAdapters.setVisible(feedbackText, !feedback.isNullOrEmpty())
        TextBindingAdapter.setText(feedbackText, feedback)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
