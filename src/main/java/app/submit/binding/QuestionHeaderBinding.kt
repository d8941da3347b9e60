/*
 * Fills a question header from an item and a total question count: title, description, points
 * label and a styled question number. Setting either input ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings reads and clears the bits under the lock. It refreshes the item texts
 * when the item changed, and rebuilds the question number when either input changed.
 */
package app.submit.binding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import app.question.ui.NewsAuthorItem
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R
import com.branelor.ruralvista.R.id as ViewIds
import adapters.ViewBindingAdapters
import com.google.android.material.textview.MaterialTextView

class QuestionHeaderBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : SubmitQuestionHeaderBinding(
  null,
  root,
  bindings[0] as ConstraintLayout,
  bindings[4] as MaterialTextView,
  bindings[2] as MaterialTextView,
  bindings[1] as MaterialTextView,
  bindings[3] as MaterialTextView,
) {

  /**
   * Bits: 0x1 is the item, 0x2 is totalQuestions and 0x4 is a full invalidation. Starting at -1
   * forces a full first pass.
   */
  private var dirtyFlags: Long = -1L

  init {
    container.tag = null
    descriptionText.tag = null
    pointsText.tag = null
    questionNumberText.tag = null
    titleText.tag = null
    root.setTag(ViewIds.dataBinding, this)
    invalidateAll()
  }

  constructor(root: View) : this(root, bind(root))

  companion object {
    private val VIEWS_WITH_IDS: SparseIntArray

    private fun bind(root: View): Array<Any?> {
      // Six slots: 0 to 4 come from tagged views, and slot 5 is the divider, located by id but not
      // kept.
      return ViewDataBinding.mapBindings(null, root, 6, null, VIEWS_WITH_IDS);
    }

    init {
      VIEWS_WITH_IDS = SparseIntArray()
      VIEWS_WITH_IDS.put(ViewIds.v_divider, 5)
    }
  }

  override fun onFieldChange(localFieldId: Int, other: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setItem(
    item: NewsAuthorItem?,
  ) {
    this.item = item
    synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
    notifyPropertyChanged(19)
    requestRebind()
  }

  override fun setTotalQuestions(
    total: Int?,
  ) {
    // A total change alone sets 0x2, which reaches only the question-number block, not the item
    // texts.
    this.totalQuestions = total
    synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
    notifyPropertyChanged(28)
    requestRebind()
  }

  override fun executeBindings() {
    val flags: Long
    val item: NewsAuthorItem?
    val totalQuestions: Int?
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0
    }
    item = this.item
    totalQuestions = this.totalQuestions
    val title: String?
    val points: String?
    val description: String?
    if (flags and 0x5L != 0L) {
      title = item?.title
      description = item?.description
      points = item?.points
    } else {
      title = null
      description = null
      points = null
    }
    // This is true when the description is null or non-empty and false only for an empty string.
    // It is passed as the visibility, so an empty description hides the view.
    val descriptionEmpty = if (flags and 0x5L != 0L) {
      !(description?.isEmpty() ?: false)
    } else {
      false
    }
    // position is zero-based and is shown plus one below.
    val index = if (flags and 0x7L != 0L) {
      item?.position
    } else {
      null
    }
    val total = if (flags and 0x7L != 0L) {
      ViewDataBinding.safeUnbox(totalQuestions)
    } else {
      0
    }

    if (flags and 0x5L != 0L) {

      if (android.os.Build.VERSION.SDK_INT >= 4) {
        // The title and description also become the views' content descriptions.
        descriptionText.contentDescription = description

      this.titleText.contentDescription = title
      }
      ViewBindingAdapters.setVisible(descriptionText, descriptionEmpty)

      TextBindingAdapter.setText(this.descriptionText, description)

      val view = pointsText
      // points must be non-null whenever the item bits are set. An empty string clears the label.
      // Otherwise the value is parsed as an integer that both picks the plural form and is
      // formatted in, and non-numeric text makes parseInt throw.
      points!!
      if (points.isNotEmpty()) view.text = view.resources.getQuantityString(R.plurals.points, Integer.parseInt(points), points) else view.text = ""

      TextBindingAdapter.setText(this.titleText, title)

    }

    if (flags and 0x7L != 0L) {

      val title = questionNumberText
      // Example: position 2 with a total of 10 formats the header with "3" and "10". index must be
      // non-null, so a null item or position fails here.
      val question = title.resources.getString(R.string.question_header, (index!!.toInt() + 1).toString(), total.toString())
      val spannable: Spannable = SpannableStringBuilder(question)
      // Style the part before the "/" separator
      val divider = question.indexOf("/")
      spannable.setSpan(TextAppearanceSpan(title.context, R.style.TextAppearance_Branelor_Subtitle2),
        0,
        divider,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(title.context, R.color.purple50)), 0, divider,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(StyleSpan(Typeface.BOLD), 0, divider, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      // The current text colors are read before the spannable is assigned and then set again
      // afterwards.
      title.textColors.apply {
        title.text = spannable
        title.setTextColor(this)
      }

    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    // 0x4 lies inside both the 0x5 and 0x7 masks, so every view is refreshed.
    synchronized(this) { dirtyFlags = 0x4L }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Ids 19 and 28 map to item and totalQuestions; any other id returns false.
    if (19 == variableId) {
      setItem(variable as NewsAuthorItem?)
      return true
    }
    if (28 == variableId) {
      setTotalQuestions(variable as Int?)
      return true
    }
    return false
  }
}
