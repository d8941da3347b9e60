package app.auth.countrycode

import androidx.navigation.fragment.findNavController
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.ruralvista.R
import countrycode.CountryCodeSelectorFragmentArgs

/**
 * Opens the country picker over the log-in screen (the phone page's country field): it lists the log-in view
 * model's countries with the chosen one marked, and hands its pick to the view model, which the page shows.
 */
fun LoginPhoneFragment.openCountryPicker() {
    val args = CountryCodeSelectorFragmentArgs(
        viewModel.selectedCountryFlow.value,
        viewModel.countries.value.toTypedArray(),
        viewModel::selectCountry
    )
    findNavController().navigate(R.id.countryCodeSelectorFragment, args.toBundle())
}
