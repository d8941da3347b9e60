/*
 * Sets up a free-text answer row once at creation. It applies the adapter's error color to the
 * validation text and the input box. It attaches ValidationTextWatcher, TouchParentInterceptor and
 * ClearFocusOnEditorAction with their modes, and lets the field scroll internally.
 */
package app.sytalix.ui

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import app.binding3.EmailValidationBindingBase
import app.core.isNotBlank
import app.attachments.ValidationTextWatcher

class TextAnswerViewHolder(
    val uiState: FormV2DetailsAdapter2,
    val binding: EmailValidationBindingBase
) : BaseQuestionViewHolder(uiState, binding) {

    init {
        if (uiState.errorColor.isNotBlank()) {
            binding.validationDescription.setTextColor(Color.parseColor(uiState.errorColor))
            binding.emailInputLayout.setBoxStrokeColor(Color.parseColor(uiState.errorColor))
        }

        binding.etAnswerResponse.addTextChangedListener(ValidationTextWatcher(3, this, uiState))
        binding.etAnswerResponse.setOnTouchListener(TouchParentInterceptor(3))

        // ScrollingMovementMethod lets text beyond the visible lines be scrolled within the field.
        binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
        binding.etAnswerResponse.setOnEditorActionListener(ClearFocusOnEditorAction(this, 2))
    }
}
