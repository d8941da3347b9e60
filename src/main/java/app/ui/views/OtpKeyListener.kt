package app.ui.views

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.hideKeyboard
import com.branelor.core.ui.customviews.OtpView
import com.google.android.material.appbar.AppBarLayout

/**
 * Key listener to implement the OTP code key down, navigation feature.
 * The cursor should automatically switch to the left EditText when going to delete some text and push the keyboard
 * back arrow button.
 * It is also used to forward key events to an [AppBarLayout.BaseBehavior].
 */

class OtpKeyListener private constructor(
    private val action: Int,
    private val layout: Any?,
    private val currentEditText: View,
    private val target: LinearLayout,
) : View.OnKeyListener {
    constructor(
        target: EditText?,
        currentEditText: EditText,
        otpView: OtpView,
    ) : this(0, target, currentEditText, otpView)

    constructor(
        behavior: AppBarLayout.BaseBehavior<*>,
        layout: View,
        target: AppBarLayout,
    ) : this(1, behavior, layout, target)

    /**
     * Move cursor to the left field when deleting in an empty field.
     * In case the user presses the Enter key on the last field it will hide the keyboard
     *
     * @param v The view the key has been dispatched to.
     * @param keyCode The code for the physical key that was pressed
     * @param event The KeyEvent object containing full information about the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (action) {
            0 -> {
                val nextEditText = layout as EditText?
                val otpView = target as OtpView
                val editText = currentEditText as EditText
                when (keyCode) {
                    67 -> {
                        if (nextEditText != null && v is EditText && v.text.isNullOrEmpty()) {
                            otpView.moveFocus(
                                currentEditText = editText,
                                nextEditText = nextEditText
                            )
                        }
                    }

                    66 -> {
                        if (v == otpView.editTexts.last() && event.action == KeyEvent.ACTION_DOWN) {
                            otpView.hideKeyboard()
                            otpView.doneFunction?.invoke(otpView.text)
                        }
                    }
                }
                return false
            }

            else -> {
                val appBarLayout = target as AppBarLayout
                AppBarLayout.BaseBehavior.y(event, currentEditText, appBarLayout)
                return false
            }
        }
    }
}
