package app.auth.countrycode

import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.ruralvista.R

class LoginPhoneFragmentAction(
    private val fragment: LoginPhoneFragment,
    private val k: Int
) : Function0<Any> {
    // 0 shows the invalid phone number error, any other value yields the parent fragment
    override fun invoke(): Any = when (k) {
        0 -> {
            fragment.binding!!.phoneLayout.apply {
                isHelperTextEnabled = true
                error = fragment.getString(R.string.invalid_phone_number)
            }
            Unit
        }
        else -> fragment.requireParentFragment()
    }
}
