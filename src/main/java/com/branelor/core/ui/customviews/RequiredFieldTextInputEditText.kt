/*
 * An edit text that must sit two levels below a TextInputLayout, which it reaches through
 * parent.parent on every access. setError stores the flag, sets a single-space error on the
 * layout, hides the layout's child at index 1 when flagged, and refreshes the drawable state so
 * that state_error is merged in. Focus changes and setText toggle the layout's end icon.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.branelor.ruralvista.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RequiredFieldTextInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs, R.attr.editTextStyle) {

    var hasError = false

    private val errorStateSet = intArrayOf(R.attr.state_error)

    private val textInputLayout: TextInputLayout
        get() = parent.parent as TextInputLayout

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that mergeDrawableStates has room for the error state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            mergeDrawableStates(drawableState, errorStateSet)
        }
        return drawableState
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // The end icon is visible only while the field has focus.
        textInputLayout.setEndIconVisible(focused)
    }

    fun setError(error: Boolean) {
        hasError = error
        textInputLayout.setError(if (error) " " else null)
        if (error) {
            textInputLayout.getChildAt(1).visibility = View.GONE
        }
        refreshDrawableState()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Posted, so the icon is hidden after the current call stack finishes rather than during
        // setText itself.
        post { textInputLayout.setEndIconVisible(false) }
    }
}
