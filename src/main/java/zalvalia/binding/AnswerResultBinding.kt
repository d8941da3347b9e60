/*
 * Binds one choice question's result to a card. The result type styles the status chip and
 * container, the reviewer's avatar and name go with the feedback, and the card shows an optional
 * description plus the correct and selected answers with a grey label. Eleven views are found once
 * from the root by index and either handed to ResultBindingBase or kept here. Rebinding runs on a
 * dirty-flag word guarded by this object's lock: invalidateAll marks it, requestRebind schedules
 * executeBindings, and executeBindings takes and clears the flags before pushing values into the
 * views. This class observes no fields and accepts no variables through setVariable.
 */
package zalvalia.binding

import adapters.BindingAdapters
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import assessment.ChoiceQuestionResultUI
import assessment.ResultType
import adapters.TextBindingAdapter
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * Index 0 is the root container, 2 the status text and 10 the feedback text; the other indexes are
 * cast and passed to the base class, so a view of the wrong type at any index fails with
 * ClassCastException at construction.
 */
class AnswerResultBinding private constructor(
    _root: View,
    bindings: Array<Any?>
) : ResultBindingBase(
    null,
    _root,
    bindings[1] as Chip,
    bindings[8] as AppCompatImageView,
    bindings[7] as MaterialTextView,
    bindings[9] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialTextView,
    bindings[5] as MaterialTextView,
    bindings[6] as MaterialTextView
) {
    /**
     * Starts with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    var mDirtyFlags: Long = -1
    val container: ConstraintLayout
    val feedbackText: MaterialTextView
    val statusText: MaterialTextView

    /**
     * Collects the 11 views under the root into an array indexed by binding position.
     */
    constructor(_root: View) : this(_root, ViewDataBinding.mapBindings(null, _root, 11, null, null))

    init {
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.chip.setTag(null)
        this.avatarImage.setTag(null)
        container = bindings[0] as ConstraintLayout
        container.tag = null
        feedbackText = bindings[10] as MaterialTextView
        feedbackText.tag = null
        statusText = bindings[2] as MaterialTextView
        statusText.tag = null
        this.correctAnswerText.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.detailText.setTag(null)
        this.answerLabel.setTag(null)
        this.yourAnswerText.setTag(null)
        setRootTag(_root)
        // Marks everything dirty so the first pass shows bound values.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 falls inside mask 3 tested in executeBindings, so every view is rebound.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so nothing marks this binding dirty from here.
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared under the lock so a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // When result is null, every value below stays null and all three flags end up true.
        val statusTypeUI: ChoiceQuestionResultUI? = result
        var statusType: ResultType? = null
        var titleString: String? = null
        var subtitleString: String? = null
        var userName2: String? = null
        var userImage2: String? = null
        var feedbackString2: String? = null
        var hasSubtitle = false
        var hasFeedback = false
        var hasAnswer = false
        if (dirtyFlags and 3L != 0L) {
            if (statusTypeUI != null) {
                titleString = statusTypeUI.title
                subtitleString = statusTypeUI.description
                statusType = statusTypeUI.resultType
                feedbackString2 = statusTypeUI.feedback
            }
            val reviewer = statusTypeUI?.reviewer
            val selectedChoices = statusTypeUI?.selectedChoices
            if (reviewer != null) {
                userName2 = reviewer.name
                userImage2 = reviewer.avatarUrl
            }
            // Only an empty string or list clears these flags. A null description, feedback or
            // choice list leaves them true: feedback "" hides the feedback views, while null
            // feedback keeps them visible.
            hasSubtitle = !(subtitleString?.isEmpty() ?: false)
            hasFeedback = !(feedbackString2?.isEmpty() ?: false)
            hasAnswer = !(selectedChoices?.isEmpty() ?: false)
        }
        if (dirtyFlags and 3L != 0L) {
            BindingAdapters.bindChip(chip, statusType)
            // The avatar, reviewer name and feedback text all follow the feedback flag, so a
            // review without feedback shows no reviewer either.
            ViewBindingAdapters.setVisible(avatarImage, hasFeedback)
            ViewBindingAdapters.loadAvatar(
                avatarImage,
                userImage2,
                userName2,
                null,
                null,
                null
            )
            BindingAdapters.bindContainer(container, statusType)
            ViewBindingAdapters.setVisible(feedbackText, hasFeedback)
            TextBindingAdapter.setText(feedbackText, feedbackString2)
            BindingAdapters.bindStatus(statusText, statusTypeUI)
            // Choices are joined with ", ", e.g. titles A and B give "A, B"; a null list yields an
            // empty list part through orEmpty.
            ViewBindingAdapters.setVisible(correctAnswerText, hasAnswer)
            // The label up to and including the colon is shown in grey.
            val correctAnswer = SpannableString(
                correctAnswerText.context.getString(
                    R.string.correct_answer,
                    statusTypeUI?.correctChoices?.joinToString { it.title }.orEmpty()
                )
            )
            // The span ends one past the first colon: for the text "Answer: A, B" the colon is at
            // index 6, so indexes 0 to 7 are coloured.
            correctAnswer.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(correctAnswerText.context, R.color.grey60)),
                0,
                correctAnswer.indexOf(":") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            correctAnswerText.text = SpannedString.valueOf(correctAnswer)
            // The content description holds the same text without styling.
            correctAnswerText.contentDescription = correctAnswer.toString()
            ViewBindingAdapters.setVisible(titleText, hasFeedback)
            // titleText shows the reviewer's name, while detailText below shows the result's
            // title.
            TextBindingAdapter.setText(titleText, userName2)
            ViewBindingAdapters.setVisible(subtitleText, hasSubtitle)
            TextBindingAdapter.setText(subtitleText, subtitleString)
            TextBindingAdapter.setText(detailText, titleString)
            // answerLabel goes through setVisibleIf instead of setVisible but follows the same
            // hasAnswer flag.
            BindingAdapters.setVisibleIf(answerLabel, hasAnswer)
            ViewBindingAdapters.setVisible(yourAnswerText, hasAnswer)
            // The label up to and including the colon is shown in grey.
            val yourAnswer = SpannableString(
                yourAnswerText.context.getString(
                    R.string.your_answer_template,
                    statusTypeUI?.selectedChoices?.joinToString { it.title }.orEmpty()
                )
            )
            yourAnswer.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(yourAnswerText.context, R.color.grey60)),
                0,
                yourAnswer.indexOf(":") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            yourAnswerText.text = SpannedString.valueOf(yourAnswer)
            yourAnswerText.contentDescription = yourAnswer.toString()
            // The answer text is tinted by result type only when a result is present.
            statusTypeUI?.let { BindingAdapters.bindTint(yourAnswerText, it.resultType) }
            // Content descriptions repeat the bound strings, so each view is read out as it is
            // shown.
            if (Build.VERSION.SDK_INT >= 4) {
                avatarImage.contentDescription = userName2
                feedbackText.contentDescription = feedbackString2
                titleText.contentDescription = userName2
                subtitleText.contentDescription = subtitleString
                detailText.contentDescription = titleString
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // No variable id is accepted; false tells the caller nothing was set.
        return false
    }
}
