/*
 * Binds a free-text answer field. Construction attaches the validation watcher, the touch handler,
 * scrolling and the editor-action handler once per holder. Each bind then applies the question's
 * length limit and error styling. Unlike the choice holders, the missing-required check asks
 * question.isMissingRequired() instead of looking up a position. It still runs only when the view
 * model's missing-required value is non-null.
 */
package app.sytalix.ui

import android.graphics.Color
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.attachments.ValidationTextWatcher
import app.binding3.TextInputBinding
import app.core.isNotBlank
import app.core.isPositive
import app.form.OptionItem
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R

class TextQuestionViewHolder2(
    adapter: FormV2DetailsAdapter2,
    binding: TextInputBinding
) : BaseQuestionViewHolder(adapter, binding) {

    private val formContext = adapter

    val viewBinding = binding

    init {
        // The counter and the box stroke start in the error colour whenever a colour string is
        // set, and bindQuestion does not reset them.
        if (adapter.errorColor.isNotBlank()) {
            binding.counterView.setTextColor(Color.parseColor(adapter.errorColor))
            binding.inputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
        }
        // Listeners are added in init rather than in bindQuestion, so rebinding a recycled holder
        // does not attach a second watcher.
        binding.etAnswerResponse.addTextChangedListener(
            ValidationTextWatcher(
                2,
                this,
                adapter
            )
        )
        binding.etAnswerResponse.setOnTouchListener(TouchParentInterceptor(2))
        // ScrollingMovementMethod lets text longer than the field scroll inside it.
        binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
        binding.etAnswerResponse.setOnEditorActionListener(ClearFocusOnEditorAction(this, 1))
    }

    fun bindQuestion(question: OptionItem) {
        clearErrors()
        viewBinding.question = question
        // A limit of 200 replaces the whole filter array with a single LengthFilter(200). A limit
        // that is not positive removes only the LengthFilter entries and keeps any other filters.
        if (question.limit.isPositive()) {
            viewBinding.etAnswerResponse.filters = arrayOf(InputFilter.LengthFilter(question.limit))
        } else {
            viewBinding.etAnswerResponse.filters =
                viewBinding.etAnswerResponse.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
        }
        // A null missing-required value skips the styling below, leaving the divider and border as
        // the previous bind set them.
        formContext.viewModel.missingRequiredPositions.value?.also {
            if (question.isMissingRequired()) {
                if (formContext.errorColor.isNotBlank()) {
                    viewBinding.counterView.setTextColor(Color.parseColor(formContext.errorColor))
                    viewBinding.inputLayout.setBoxStrokeColor(Color.parseColor(formContext.errorColor))
                }

                viewBinding.divider.visibility = View.VISIBLE
                viewBinding.container.background =
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.question_error_border)
            } else {
                // Hides the divider and drops the border, clearing error styling left on a
                // recycled holder.
                viewBinding.divider.visibility = View.GONE
                viewBinding.container.background = null
            }
        }
    }
}
