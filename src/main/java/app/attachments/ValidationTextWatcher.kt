/*
 * One text watcher serves four jobs picked by type, with target and owner cast to the types that
 * job needs. Type 0 refreshes the message box's send icon; types 1 to 3 clear a required-field
 * highlight on a form question and show a limit error once the answer reaches the question's
 * character limit; any other type writes the current text, with the limit, into a counter text
 * view through setPrefixedText. Only afterTextChanged acts.
 */
package app.attachments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.setPrefixedText
import app.core.isPositive
import app.core.isZero
import app.core.orZero
import app.sytalix.ui.FormV2DetailsAdapter2
import app.sytalix.ui.TextAnswerViewHolder
import app.sytalix.ui.TextQuestionViewHolder
import app.sytalix.ui.TextQuestionViewHolder2
import app.sytalix.ui.requiredLabel
import app.question.ui.QuestionTextUI
import app.form.ChoiceItem as TextQuestion
import app.form.EmailQuestion
import app.form.PhoneNumberQuestion
import com.branelor.ruralvista.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Target and owner must match type: 0 needs TextInputLayout and AttachmentInputController, 1 to 3
 * need the matching view holder and FormV2DetailsAdapter2, others need MaterialTextView and
 * QuestionTextUI.
 */
class ValidationTextWatcher(
    val type: Int,
    val target: Any,
    val owner: Any
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            // Skipped while the layout shows suffix text or when no editable is given.
            0 -> if (editable != null && (target as TextInputLayout).suffixText == null) {
                (owner as AttachmentInputController).updateEndIconVisibility()
            }

            1 -> {
                val holder = target as TextQuestionViewHolder

                with(holder.binding) {
                    // The first edit after a required-field warning hides the label and drops the
                    // highlight background; later edits find it already gone.
                    if (requiredLabel.visibility == View.VISIBLE) {
                        requiredLabel.visibility = View.GONE
                        questionLayout.background = null
                    }
                    val item = (owner as FormV2DetailsAdapter2).run {
                        getItem(holder.adapterPosition)
                    } as EmailQuestion
                    if (item.limit.isPositive()) {
                        // A limit of 200 with a 200-character answer leaves 0 and turns the error
                        // on; 199 characters leaves 1 and clears it with an empty message. A limit
                        // of zero or less skips the check.
                        val remainingCount = item.limit - item.answerText.length.orZero()
                        val limitReached = remainingCount.isZero()
                        inputLayout.isErrorEnabled = limitReached
                        inputLayout.error = holder.binding.root.context.getString(
                            R.string.char_limit_reached
                        ).takeIf { limitReached } ?: ""
                    }
                }
            }

            // Same steps as type 1 for the phone-number question layout, using its divider and
            // container.
            2 -> {
                val holder = target as TextQuestionViewHolder2

                with(holder.viewBinding) {
                    if (divider.visibility == View.VISIBLE) {
                        divider.visibility = View.GONE
                        container.background = null
                    }
                    val item = (owner as FormV2DetailsAdapter2).run {
                        getItem(holder.adapterPosition)
                    } as PhoneNumberQuestion
                    if (item.limit.isPositive()) {
                        val remainingCount = item.limit - item.answerText.length.orZero()
                        val limitReached = remainingCount.isZero()
                        inputLayout.isErrorEnabled = limitReached
                        inputLayout.error = holder.viewBinding.root.context.getString(
                            R.string.char_limit_reached
                        ).takeIf { limitReached } ?: ""
                    }
                }
            }

            // Same again for a text question, whose error shows on emailInputLayout.
            3 -> {
                val holder = target as TextAnswerViewHolder

                with(holder.binding) {
                    if (divider.visibility == View.VISIBLE) {
                        divider.visibility = View.GONE
                        rootLayout.background = null
                    }

                    val item = (owner as FormV2DetailsAdapter2).run {
                        getItem(holder.adapterPosition)
                    } as TextQuestion
                    if (item.limit.isPositive()) {
                        val remainingCount = item.limit - item.answerText.length.orZero()
                        val limitReached = remainingCount.isZero()
                        emailInputLayout.isErrorEnabled = limitReached
                        emailInputLayout.error = holder.binding.root.context.getString(
                            R.string.char_limit_reached
                        ).takeIf { limitReached } ?: ""
                    }
                }
            }

            else -> {
                val textView = target as MaterialTextView
                val charLimit = (owner as QuestionTextUI).charLimit
                // A null editable counts as empty text.
                textView.setPrefixedText(
                    charLimit,
                    if (editable == null) {
                        ""
                    } else {
                        editable.toString()
                    }
                )
            }
        }
    }
}
