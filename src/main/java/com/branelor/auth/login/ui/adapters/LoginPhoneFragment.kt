package com.branelor.auth.login.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import clicks.SendAuthCodeClickListener
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R
import app.session2.FragmentBinding
import kotlinx.coroutines.launch
import app.auth.countrycode.CountryPickerClickListener
import app.listeners2.MultiTextWatcher

class LoginPhoneFragment : Hilt_LoginPhoneFragment() {
    private val viewModel: LoginViewModel by viewModels()
    private var binding: FragmentBinding? = null

    override fun K(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentBinding.bind(layoutInflater.inflate(R.layout.phone_login_view, null, false))
        return binding?.root
    }

    override fun M() {
        super.M()
        binding = null
    }

    override fun W(view: View) {
        viewModel.initCountryPickerList(requireContext())

        lifecycleScope.launch {
            viewModel.selectedCountry.collect {
                binding?.countryCodeEt?.setText(it.name)
            }
        }

        binding?.let {
            it.countryCodeEt.setOnClickListener(CountryPickerClickListener())
            it.phoneNumberEt.addTextChangedListener(
                MultiTextWatcher(4, this)
            )
            it.sendAuthCodeBtn.setOnClickListener(SendAuthCodeClickListener(6, this))
        }
    }
}
