package requests

import app.repository2.FeedRepository
import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A form's answers ([body]) sent to its [url] through [repository], tried up to [attempts] times until the service
 * takes them; [flow] gives the service's last answer (null where it could not be reached).
 */
class FormRequest(
    private val repository: FeedRepository,
    private val url: String,
    private val body: LinkedTreeMap<String, Any>,
    private val attempts: Int
) {
    val flow: Flow<SubmitFormResponse?> = flow {
        var response: SubmitFormResponse? = null
        repeat(attempts) {
            if (response?.isSuccess != true) response = repository.submitForm(url, body)
        }
        emit(response)
    }
}
