package app.ui.views

import android.view.View
import com.branelor.core.ui.customviews.OtpView

/**
 * Click listener used for [OtpView] EditText views.
 * It either requests focus from touch on the first OTP input field, or, when the clicked field is disabled,
 * moves the focus to the first enabled OTP input field.
 */
class OtpFocusClickListener(
    private val otpView: OtpView,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> otpView.editTexts.first().requestFocusFromTouch()

            else -> if (!v.isEnabled) {
                otpView.editTexts.firstOrNull { it.isEnabled }?.requestFocus()
            }
        }
    }
}
