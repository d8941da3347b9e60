/*
 * Shows the email-and-password login form and shares LoginViewModel with its parent fragment. It
 * pre-fills the username from the "remembered_email" preference, then wires both buttons to
 * LoginUserPasswordClickListener, which receives a type constant that tells the two cases apart.
 */
package com.branelor.auth.login.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.branelor.auth.login.ui.LoginViewModel
import databinding.EmailLoginBinding
import app.auth.countrycode.LoginUserPasswordClickListener

class LoginUserPasswordFragment : Hilt_LoginUserPasswordFragment() {
    internal val viewModel: LoginViewModel by viewModels({ requireParentFragment() })
    internal var binding: EmailLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmailLoginBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When no email is stored, getString returns the null default and setText(null) leaves the
        // field empty.
        binding?.etUsername?.setText(viewModel.authRepository.sharedPreferences.getString("remembered_email", null))

        binding?.let {
            // Both buttons share one listener class and differ only in the second argument: 0 for
            // the forgot-password button and 1 for sign-in.
            it.btnForgotPwd.setOnClickListener(LoginUserPasswordClickListener(this, FRAGMENT_TYPE_START))
            it.btnSignIn.setOnClickListener(LoginUserPasswordClickListener(this, FRAGMENT_TYPE_VERIFY))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not retain the destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val FRAGMENT_TYPE_START = 0
        private const val FRAGMENT_TYPE_VERIFY = 1
    }
}
