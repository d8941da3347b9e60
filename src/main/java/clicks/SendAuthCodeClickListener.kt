package clicks

import android.telephony.PhoneNumberUtils
import android.view.View
import app.auth.countrycode.LoginPhoneFragmentAction
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment

/**
 * Click on the phone log-in page's send-code button ([k] is the shrinker's case number of the merged listener):
 * sends a one-time code to the chosen country's calling code followed by the typed number, or shows the
 * invalid phone number error when the number can't be dialled.
 */
class SendAuthCodeClickListener(
    private val k: Int,
    private val fragment: LoginPhoneFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding ?: return
        val phoneNumber = fragment.viewModel.selectedCountryFlow.value.countryCodeNumber +
                binding.phoneNumberEt.text.toString().trim()
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            fragment.viewModel.sendVerificationCode(phoneNumber)
        } else {
            LoginPhoneFragmentAction(fragment, 0).invoke()
        }
    }
}
