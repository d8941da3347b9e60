/*
 * Once the text input layout gets its edit text, attaches a type-0 ValidationTextWatcher tied to
 * the controller and updates the send icon at once, so its first state matches the existing text
 * and lists.
 */
package app.attachments

import com.google.android.material.textfield.TextInputLayout

class TextInputLayoutListener(
    val owner: AttachmentInputController
) : TextInputLayout.OnEditTextAttachedListener {
    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.let { editText ->
            editText.addTextChangedListener(
                ValidationTextWatcher(
                    type = 0,
                    target = textInputLayout,
                    owner = owner
                )
            )
            owner.updateEndIconVisibility()
        }
    }
}
