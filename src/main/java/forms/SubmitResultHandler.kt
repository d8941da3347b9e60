package forms

import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.branelor.media.forms.ui.FormMessageState
import com.branelor.media.forms.ui.FormsViewModel

/** The service's answer to a sent form: sending is over, and the form's conclusion shows once the service took it. */
class SubmitResultHandler(private val viewModel: FormsViewModel) : suspend (SubmitFormResponse?) -> Unit {

    override suspend fun invoke(response: SubmitFormResponse?) {
        viewModel.isLoading.value = false
        if (response?.isSuccess == true) {
            viewModel.conclusion.value = FormMessageState(show = true, formData = viewModel.response.value?.form)
        }
    }
}
