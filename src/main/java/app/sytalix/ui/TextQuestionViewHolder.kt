/*
 * Binds a text-input question row with a length cap, validation and the missing-answer highlight.
 * Listeners, scrolling and colours are attached once in init because the holder and its input
 * field are reused. bindQuestion then resets the row, sets the bound question, applies or clears
 * the length filter and updates the error border from the view model's missingRequiredPositions.
 */
package app.sytalix.ui

import android.graphics.Color
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.attachments.ValidationTextWatcher
import app.binding3.TextQuestionBinding
import app.core.isNotBlank
import app.core.isPositive
import app.form.NumericItem
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R

internal class TextQuestionViewHolder(
    private val parentAdapter: FormV2DetailsAdapter2,
    val binding: TextQuestionBinding,
) : BaseQuestionViewHolder(parentAdapter, binding) {

    init {
        if (parentAdapter.errorColor.isNotBlank()) {
            binding.counterText.setTextColor(Color.parseColor(parentAdapter.errorColor))
            binding.inputLayout.setBoxStrokeColor(Color.parseColor(parentAdapter.errorColor))
        }
        // Added only here, so each input field keeps one ValidationTextWatcher for the holder's
        // whole life rather than gaining one per bind.
        binding.inputText.addTextChangedListener(
            ValidationTextWatcher(
                1,
                this,
                parentAdapter,
            )
        )
        binding.inputText.setOnTouchListener(TouchParentInterceptor(1))
        // Lets long input scroll inside the field itself.
        binding.inputText.movementMethod = ScrollingMovementMethod()
        binding.inputText.setOnEditorActionListener(
            ClearFocusOnEditorAction(
                this,
                0,
            )
        )
    }

    fun bindQuestion(question: NumericItem) {
        reset()
        binding.question = question
        // When isPositive holds for question.limit, a LengthFilter caps typing at that many
        // characters, for example 200 stops input at 200. Otherwise the filters are cleared, so a
        // recycled field does not keep an earlier question's cap.
        if (question.limit.isPositive()) {
            binding.inputText.filters = arrayOf(
                InputFilter.LengthFilter(question.limit)
            )
        } else {
            binding.inputText.filters = emptyArray<InputFilter>()
        }
        parentAdapter.viewModel.missingRequiredPositions.value?.let { description ->
            if (description.contains(QuestionErrorKey(question, errorPosition))) {
                if (parentAdapter.errorColor.isNotBlank()) {
                    binding.counterText.setTextColor(Color.parseColor(parentAdapter.errorColor))
                    binding.inputLayout.setBoxStrokeColor(
                        Color.parseColor(parentAdapter.errorColor)
                    )
                }
                binding.requiredLabel.visibility = View.VISIBLE
                binding.questionLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.question_error_border
                )
            } else {
                binding.requiredLabel.visibility = View.GONE
                binding.questionLayout.background = null
            }
        }
    }

    companion object {
        internal val VIEW_TYPE: Int = 0
    }
}
