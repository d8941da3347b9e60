/*
 * Receives fragment results for the form details screen and routes them by index. Index 0 reads an
 * e-signature result and stores its agreement flag as isFormSaved. Only when approvedAt is not
 * blank does it record an ESignatureAcceptance in the view model cache, collapse the app bar and
 * scroll to the question. Any other index reads an OTP result and, if it was validated, submits
 * with the verified email and then resets view model state.
 */
package app.sytalix.ui

import android.os.Bundle
import app.binding3.FormDetailsBinding
import app.core.orFalse
import app.core.isNotBlank
import app.form.ESignatureAcceptance
import com.branelor.media.sytalix.details.FormV2DetailsFragment

class FormResultListener(
    private val fragment: FormV2DetailsFragment,
    private val index: Int
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        when (index) {
            0 -> {
                // A missing id or position falls back to 0, and toInt throws on a string that is
                // not a number.
                val questionId = bundle.getString("questionId")?.toInt() ?: 0
                val approvedAt = bundle.getString("approvedAt")?.let { it } ?: ""
                val questionPosition = bundle.getString("questionPosition")?.toInt() ?: 0
                val sourceDisclosureAgreement = bundle.getBoolean("sourceDisclosureAgreement").orFalse()
                val viewModel = fragment.viewModel
                viewModel.isFormSaved = sourceDisclosureAgreement
                // The acceptance is stored only for a non-blank approvedAt, so its accepted flag
                // is always true when it is added.
                if (approvedAt.isNotBlank()) {
                    val cache = viewModel.cache
                    val acceptance = ESignatureAcceptance(questionId, approvedAt.isNotBlank(), approvedAt, questionPosition)
                    cache.add(acceptance)
                    val binding = fragment.requireBinding() as FormDetailsBinding
                    binding.appBar.setExpanded(false)
                    val recyclerView = (fragment.requireBinding() as FormDetailsBinding).recyclerView
                    recyclerView.scrollToPosition(questionPosition)
                }
            }
            else -> {
                val validated = bundle.getBoolean("otp_validated")
                val email = bundle.getString("otp_email")?.let { it } ?: ""
                // An unvalidated result changes nothing, and submission always runs before
                // resetState.
                if (validated) {
                    val viewModel = fragment.viewModel
                    viewModel.submitWithVerifiedEmail(email)
                    viewModel.resetState()
                }
            }
        }
    }
}
