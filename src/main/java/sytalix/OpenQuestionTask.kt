package sytalix

import app.sytalix.ui.ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import kotlinx.coroutines.CoroutineScope

/** A signature question's add button: the disclosure agreement opens for the question [questionId] at [position]. */
class OpenQuestionTask(
    private val viewModel: FormV2DetailsViewModel,
    private val questionId: Int,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val form = viewModel.form ?: return
        viewModel.navigate(
            ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment(form, questionId.toString(), position.toString())
        )
    }
}
