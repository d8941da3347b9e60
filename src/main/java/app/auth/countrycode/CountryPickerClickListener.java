/*
 * Click listener that finds the LoginPhoneFragment owning the clicked view and opens the country
 * picker for it; findFragment throws if no fragment hosts the view.
 */
package app.auth.countrycode;

import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.branelor.auth.login.ui.adapters.LoginPhoneFragment;

public final class CountryPickerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        int DEFAULT_VALUE = LoginPhoneFragment.COUNTRY_CODE_LENGTH;
        // the country field opens the country picker
        CountryPickerKt.openCountryPicker(FragmentManager.<LoginPhoneFragment>findFragment(it));
    }
}
