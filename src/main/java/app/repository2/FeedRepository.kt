package app.repository2

import app.chat.threadinfo.ClassDataMapper
import app.media.forms.FormsApi
import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse
import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.google.gson.internal.LinkedTreeMap

class FeedRepository(
    val mapper: ClassDataMapper,
    val api: FormsApi
) {

    /**
     * The form a section links to (its links.forms [url], asked for over https as the forms service serves it), or
     * null where the service can't be reached or has no form there.
     */
    suspend fun getForm(url: String): FormsRequestResponse? =
        runCatching { api.getForms(url.replace("http:", "https:")) }.getOrNull()?.takeIf { it.isSuccessful }?.body()

    /** Sends a form's answers ([body]) to its [url]: the service's answer, or null where it refused them or can't be reached. */
    suspend fun submitForm(url: String, body: LinkedTreeMap<String, Any>): SubmitFormResponse? =
        runCatching { api.submitForm(url, body) }.getOrNull()?.takeIf { it.isSuccessful }?.body()
}
