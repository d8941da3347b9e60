/*
 * Runs two steps on one screen: the e-mail layout shows first, and the code layout replaces it
 * once the view model reports a sent code; the submit button acts on whichever step is visible.
 * Results arrive as holders read through take(), and a null from take() is skipped, so a holder
 * the flow hands over again is not acted on twice.
 */
package com.branelor.media.sytalix.details

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding3.OtpVerificationBindingBase
import app.sytalix.ui.ESignatureEmailValidationFragmentArgs
import app.ui.observeWithLifecycle
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.filterNotNull

/**
 * The e-mail check before a form with an e-signature is sent ([args] names the form): the address typed gets a
 * one-time code, the code typed back is checked, and a checked address goes back to the form
 * ([FormV2DetailsFragment.OTP_RESULT]), which sends its answers with it.
 */
class ESignatureEmailValidationFragment : Hilt_ESignatureEmailValidationFragment<OtpVerificationBindingBase>() {

    val args: ESignatureEmailValidationFragmentArgs by navArgs()

    val viewModel: ESignatureEmailValidationViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.esignature_email_validation

    override fun getViewModel(): ViewModel = viewModel

    override fun setupViews() {
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.cancelButton.setOnClickListener { findNavController().popBackStack() }
        binding.resendButton.setOnClickListener { sendCode() }
        // Finishing the code entry checks it at once, the same as pressing submit during the code
        // step.
        binding.otpView.setDoneFunction { verifyCode() }
        binding.submitButton.setOnClickListener {
            // The code layout's visibility marks the step: visible means a code was sent, so
            // submit checks the typed code; otherwise it sends a code to the typed address.
            if (binding.authCodeLayout.visibility == View.VISIBLE) verifyCode() else sendCode()
        }
    }

    override fun observeViewModel() {
        // filterNotNull skips the initial null, which stands for no send having happened yet.
        viewModel.codeSent.filterNotNull().observeWithLifecycle(viewLifecycleOwner) { holder ->
            val sent = holder.take() ?: return@observeWithLifecycle
            // On success the e-mail step hides and the code inputs are cleared for fresh entry; on
            // failure the address step stays visible so it can be corrected.
            if (sent) {
                binding.emailValidationLayout.visibility = View.GONE
                binding.authCodeLayout.visibility = View.VISIBLE
                binding.otpView.resetInputs(true)
            } else {
                Toast.makeText(requireContext(), R.string.esignature_email_send_error, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.validated.filterNotNull().observeWithLifecycle(viewLifecycleOwner) { holder ->
            val validated = holder.take() ?: return@observeWithLifecycle
            if (validated) {
                // The address returned is the one the code was sent to, as kept by the view model,
                // not the field's current text.
                setFragmentResult(
                    FormV2DetailsFragment.OTP_RESULT,
                    bundleOf("otp_email" to viewModel.email, "otp_validated" to true)
                )
                findNavController().popBackStack()
            } else {
                // A rejected code marks the code view as wrong and clears it for another try; the
                // screen stays open.
                binding.otpView.hasError = true
                binding.otpView.resetInputs(true)
                Toast.makeText(requireContext(), R.string.esignature_email_code_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun sendCode() {
        // The address is trimmed, and an empty field gives an empty string rather than null.
        viewModel.sendCode(binding.answerInput.text?.toString().orEmpty().trim(), args.formUniqueId)
    }

    private fun verifyCode() {
        viewModel.verifyCode(binding.otpView.getText())
    }
}
