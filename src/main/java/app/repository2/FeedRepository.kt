package app.repository2

import app.chat.threadinfo.ClassDataMapper
import app.media.forms.FormsApi
import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse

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
}
