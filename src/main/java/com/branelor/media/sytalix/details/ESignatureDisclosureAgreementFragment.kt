package com.branelor.media.sytalix.details

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding3.OptOutBindingBase
import app.sytalix.ui.ESignatureClickListener
import app.sytalix.ui.ESignatureDisclosureAgreementFragmentArgs
import com.branelor.ruralvista.R

/**
 * The e-signature disclosure of a form's signature question ([args]): agreeing stamps [approvedAt] with the time,
 * closing leaves it blank; either way the form gets the answer back ([sendApprovedResult]).
 */
class ESignatureDisclosureAgreementFragment : com.branelor.core.ui.BaseFragmentVM<OptOutBindingBase>() {

    val args: ESignatureDisclosureAgreementFragmentArgs by navArgs()

    /** When the disclosure was agreed to; blank when it was declined. */
    var approvedAt: String = ""

    override fun getLayoutId(): Int = R.layout.esignature_disclosure_agreement_fragment

    override fun setupViews() {
        binding.closeButton.setOnClickListener(ESignatureClickListener(this, 0))
        binding.submitButton.setOnClickListener(ESignatureClickListener(this, 1))
    }

    /** Hands the answer to the form (its [FormV2DetailsFragment.ESIGNATURE_RESULT] listener) and goes back to it. */
    fun sendApprovedResult() {
        setFragmentResult(
            FormV2DetailsFragment.ESIGNATURE_RESULT,
            bundleOf(
                "questionId" to args.questionId,
                "approvedAt" to approvedAt,
                "questionPosition" to args.questionPosition,
                "sourceDisclosureAgreement" to true
            )
        )
        findNavController().popBackStack()
    }
}
