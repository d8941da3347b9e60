/*
 * Clears the phone number field each time the view model emits a newly selected country.
 */
package app.auth.countrycode

import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun LoginPhoneFragment.collector() {
    viewModel.selectedCountryFlow.collectLatest {
        binding!!.phoneNumberEt.setText("")
    }
}
