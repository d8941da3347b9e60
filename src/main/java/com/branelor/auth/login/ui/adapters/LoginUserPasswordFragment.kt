package com.branelor.auth.login.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.branelor.auth.login.ui.LoginViewModel
import databinding.EmailLoginBinding
import app.auth.countrycode.LoginUserPasswordClickListener

class LoginUserPasswordFragment : Hilt_LoginUserPasswordFragment() {
    private val viewModel: LoginViewModel by viewModels()
    private var binding: EmailLoginBinding? = null

    override fun K(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = EmailLoginBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun W(view: View) {
        binding?.etUsername?.setText(viewModel.authRepository.preferences.getString("remembered_email", null))

        binding?.let {
            it.btnForgotPwd.setOnClickListener(LoginUserPasswordClickListener(this, FRAGMENT_TYPE_START))
            it.btnSignIn.setOnClickListener(LoginUserPasswordClickListener(this, FRAGMENT_TYPE_VERIFY))
        }
    }

    override fun M() {
        super.M()
        binding = null
    }

    companion object {
        private const val FRAGMENT_TYPE_START = 0
        private const val FRAGMENT_TYPE_VERIFY = 1
    }
}
