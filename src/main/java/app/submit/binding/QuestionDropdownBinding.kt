/*
 * Shows a question's answer state in a text view, finding the question by its header text in the
 * view model's answers stream. executeBindings maps that stream to a LiveData tied to the current
 * view model and text, and registers it in observer slot 0. When that LiveData emits,
 * onFieldChange marks the binding dirty. The displayed text is chosen from how many of the
 * question's choices are selected.
 */
package app.submit.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import app.question.ui.QuestionChoiceUI
import app.assessments.models.QuestionType
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.branelor.ruralvista.R
import com.branelor.ruralvista.R.id as ViewIds

class QuestionDropdownBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : SubmitTextBinding(root, null) {

  /**
   * Bits: 0x1 means the observed LiveData changed, 0x2 means text was set and 0x8 means a full
   * invalidation. All of them fall inside the 0xF mask executeBindings tests.
   */
  private var dirtyFlags: Long = -1L

  /**
   * These three fields cache the mapped LiveData together with the model and text it was built
   * from, so a rebind reuses it while neither input changes.
   */
  private var questionLiveData: LiveData<*>? = null
  private var questionModel: SubmitAssessmentViewModel? = null
  private var questionText: String? = null

  val dropdownView: AppCompatTextView =
    bindings[0] as AppCompatTextView

  init {
    dropdownView.tag = null
    root.setTag(ViewIds.dataBinding, this)
    invalidateAll()
  }

  constructor(root: View) : this(root, bind(root))

  companion object {
    private fun bind(root: View): Array<Any?> {
      return ViewDataBinding.mapBindings(null, root, 1, null, null)
    }
  }

  override fun onFieldChange(localFieldId: Int, other: Any?, fieldId: Int): Boolean {
    // Only observer slot 0 is handled. A fieldId of 0 marks the LiveData's whole value as changed,
    // and returning true lets the base class schedule a rebind.
    if (localFieldId != 0) return false
    other as LiveData<*>
    if (fieldId == 0) {
      synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
      return true
    }
    return false
  }

  override fun setText(text: String?) {
    this.text = text
    synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
    notifyPropertyChanged(29)
    requestRebind()
  }

  override fun executeBindings() {
    val flags: Long
    val text: String?
    val model: SubmitAssessmentViewModel?
    var question: QuestionChoiceUI?
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0
    }
    text = this.text
    model = viewModel
    question = null
    if (flags and 0xFL != 0L) {
      val liveData = if (model != null) {
        // A new mapping is built only when the model instance or the header text differs from the
        // cached ones; otherwise the already-registered LiveData is kept.
        if (questionLiveData == null || questionModel !== model || questionText != text) {
          val answers = model.answersState
          // Picks the first answer whose headerText equals the bound text, or null when none
          // matches.
          questionLiveData = answers.map { list -> list.firstOrNull { it.headerText == text } }.asLiveData()
          questionModel = model
          questionText = text
        }
        questionLiveData
      } else {
        null
      }
      updateLiveDataRegistration(0, liveData)
      // The value can still be null before the flow emits, which leaves question null and shows
      // the placeholder.
      question = liveData?.value as QuestionChoiceUI?
    }
    if (flags and 0xFL != 0L) {
      val view = dropdownView
      // A null question counts as zero selected choices.
      val selectedCount = question?.choices.orEmpty().count { it.isSelected }
      // Single choice shows the selected answer, otherwise the number of selected choices
      val displayed: CharSequence
      // question!! is reached only when selectedCount is positive, which needs a non-null
      // question. For example, two of four choices selected in a multi-select question shows the
      // count string formatted with 2.
      if (selectedCount <= 0) {
        displayed = view.resources.getText(R.string.select_an_option)
      } else if (question!!.type == QuestionType.MULTIPLE_CHOICE_SINGLE_SELECT) {
        displayed = question.choices.first { it.isSelected }.title
      } else {
        displayed = view.resources.getString(
          R.string.choices_selected_text,
          selectedCount,
        )
      }
      view.text = displayed
      // The content description mirrors the visible text so screen readers announce the same
      // value.
      view.contentDescription = displayed
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    // 0x8 alone is enough because the 0xF mask covers it.
    synchronized(this) { dirtyFlags = 0x8L }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only id 29, the text, is accepted; any other id returns false.
    if (29 == variableId) {
      setText(variable as String?)
      return true
    }
    return false
  }
}
