/*
 * Shows the phone-number login screen and shares one LoginViewModel with its parent fragment, so
 * sibling login fragments see the same state. On view creation it loads the country picker list,
 * collects the selected-country flow for the view's lifetime and hands each value to
 * CountryCodeCoroutine. It then wires the picker and send-code click listeners and a text watcher
 * that gates the send button. The binding exists only between onCreateView and onDestroyView.
 */
package com.branelor.auth.login.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import clicks.SendAuthCodeClickListener
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R
import app.session2.FragmentBinding
import kotlinx.coroutines.launch
import app.auth.countrycode.CountryPickerClickListener
import app.auth.countrycode.CountryCodeCoroutine

class LoginPhoneFragment : Hilt_LoginPhoneFragment() {
    /**
     * requireParentFragment throws IllegalStateException unless this fragment is hosted as a child
     * of another fragment.
     */
    internal val viewModel: LoginViewModel by viewModels({ requireParentFragment() })
    @JvmField
    internal var binding: FragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBinding.bind(layoutInflater.inflate(R.layout.phone_login_view, null, false))
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view tree while it sits
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initCountryPickerList(requireContext())

        // Scoped to the view lifecycle, so collection is cancelled in onDestroyView and a
        // recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedCountryFlow.collect {
                CountryCodeCoroutine(this@LoginPhoneFragment, null).invoke(it, null)
            }
        }

        binding?.let {
            it.countryCodeEt.setOnClickListener(CountryPickerClickListener())
            // The phone number's watcher (MultiTextWatcher's case 4), inlined: clears the error, enables sending from 10 digits
            it.phoneNumberEt.doAfterTextChanged { s ->
                it.phoneLayout.isErrorEnabled = false
                // Counts characters rather than digits, so a 9-character entry keeps the button
                // disabled while "555 123 45" (10 characters) enables it.
                it.sendAuthCodeBtn.isEnabled = s.toString().length >= 10
            }
            it.sendAuthCodeBtn.setOnClickListener(SendAuthCodeClickListener(6, this))
        }
    }

    companion object {
        /** The longest country calling code shown in the picker field ("+" and three digits). */
        const val COUNTRY_CODE_LENGTH = 4
    }
}
