/*
 * Text input field that clears its own focus when back is released, before the input method
 * handles the key.
 */
package com.branelor.media.sytalix.details

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class FormsTextInputEditText : TextInputEditText {

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on release, so focus clears once per press; the key still goes to the
        // superclass and is not consumed here.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
