/*
 * Binds a question count and an answered count to a progress bar, a status message and an
 * answered-count summary. Setters and invalidateAll record which inputs changed as bits in
 * dirtyFlags and then request a rebind. executeBindings later takes and clears those bits under
 * the instance lock and updates only the views whose inputs changed. Views are located once by
 * mapBindings and handed to the base class in the constructor.
 */
package app.submit.binding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.branelor.ruralvista.R
import com.branelor.ruralvista.R.id as ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView

class AssessmentSubmitBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : AssessmentSubmitBindingBase(
  null,
  root,
  bindings[5] as MaterialButton,
  bindings[6] as MaterialButton,
  bindings[3] as LinearProgressIndicator,
  bindings[1] as MaterialTextView,
  bindings[2] as MaterialTextView,
) {

  /**
   * Starts at -1 so every bit is set and the first pass updates every view. Bit 0x2 marks
   * questionCount and 0x4 marks a full invalidation. Bit 0x1 reaches only the progress value and
   * the two texts.
   */
  private var dirtyFlags: Long = -1L

  init {
    (bindings[0] as FrameLayout).tag = null
    progressIndicator.tag = null
    statusText.tag = null
    answeredCountText.tag = null
    root.setTag(ViewIds.dataBinding, this)
    invalidateAll()
  }

  constructor(root: View) : this(root, bind(root))

  companion object {
    private val VIEWS_WITH_IDS: SparseIntArray

    // Collects views into a seven-slot array: slots 0 to 3 come from tagged views and slots 4 to 6
    // from the ids in VIEWS_WITH_IDS. Slot 4, the title, is located but not passed to the base
    // class.
    private fun bind(root: View): Array<Any?> {
      return ViewDataBinding.mapBindings(null, root, 7, null, VIEWS_WITH_IDS);
    }

    init {
      VIEWS_WITH_IDS = SparseIntArray()
      VIEWS_WITH_IDS.put(ViewIds.tv_title, 4)
      VIEWS_WITH_IDS.put(ViewIds.b_resume, 5)
      VIEWS_WITH_IDS.put(ViewIds.b_submit, 6)
    }
  }

  override fun onFieldChange(localFieldId: Int, other: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setQuestionCount(
    total: Int?,
  ) {
    this.questionCount = total
    // Only bit 0x2 is set, so the next pass updates the maximum and both texts but not the
    // progress value unless another bit is also set.
    synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
    notifyPropertyChanged(43)
    requestRebind()
  }

  override fun executeBindings() {
    val flags: Long
    val answered: Int?
    val total: Int?
    synchronized(this) {
      // Reading and clearing the flags in one locked step means a setter running during this pass
      // leaves fresh bits and requests another rebind instead of being lost.
      flags = dirtyFlags
      dirtyFlags = 0
    }
    answered = this.answeredCount
    total = questionCount
    // A null count unboxes to 0, so answered null with a total of 10 shows progress 0.
    val selectedInt = if (flags and 0x7L != 0L) {
      ViewDataBinding.safeUnbox(answered)
    } else {
      0
    }
    val allAnswered = if (flags and 0x7L != 0L) {
      // Both counts must match and answered must be non-null: 10 of 10 gives the all-answered
      // message, while 9 of 10 or a null count gives the unanswered one.
      answered != null && answered == total
    } else {
      false
    }
    val totalInt = if (flags and 0x7L != 0L) {
      ViewDataBinding.safeUnbox(total)
    } else {
      0
    }

    if (flags and 0x6L != 0L) {

      progressIndicator.max = totalInt

    }
    if (flags and 0x5L != 0L) {

      progressIndicator.progress = selectedInt

    }

    if (flags and 0x7L != 0L) {

      val view = statusText
      view.text = if (allAnswered) {
        view.resources.getText(R.string.all_questions_have_been_answered)
      } else {
        view.resources.getText(R.string.some_questions_have_been_left_unanswered)
      }

      val countView = answeredCountText
      val summary = countView.resources.getQuantityString(R.plurals.questions_answered, totalInt, selectedInt, totalInt)
      val text = SpannableStringBuilder(summary)
      // Style the leading "answered/total" part of the text
      val length = (selectedInt.toString() + "/" + totalInt.toString()).length
      text.setSpan(TextAppearanceSpan(countView.context, R.style.TextAppearance_Branelor_FootnoteMedium),
    0,
    length,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      text.setSpan(StyleSpan(Typeface.BOLD), 0, length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      countView.text = text

    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    // Sets the flags to 0x4 rather than OR-ing; every mask in executeBindings includes 0x4, so all
    // outputs refresh.
    synchronized(this) { dirtyFlags = 0x4L }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only variable id 43 is accepted, and false tells the caller this layout has no such
    // variable.
    if (43 == variableId) {
      setQuestionCount(variable as Int?)
      return true
    }
    return false
  }
}
