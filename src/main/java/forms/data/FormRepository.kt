/*
 * Joins a forms API, a mapper, a remote forms source and a local cache. fetchForms pulls one page
 * remotely and stores its forms in the cache, which getForm reads. loadForm and submitForm pass
 * this repository to flows that call api directly.
 */
package forms.data

import api.FormsApi
import api.FormsRepository
import app.forms.FormList
import app.forms.FormVisibility
import app.local.FormsCache
import app.mapper.FormMapper
import app.core.ValueSource
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import util.isSuccess
import result.Failure
import result.Success
import result.UnknownFailure

class FormRepository(
    val api: FormsApi,
    val mapper: FormMapper,
    private val remote: FormsRepository,
    private val local: FormsCache
) {
    /**
     * A null query is sent as an empty string. Pages build up in the cache in call order, so
     * fetching pages 1, 2 and 3 leaves all three pages' forms cached.
     */
    suspend fun fetchForms(
        visibility: FormVisibility,
        schoolId: Long,
        query: String?,
        page: Int,
        pageSize: Int,
        serverSupportedLocale: String
    ) = remote.getForms(visibility, schoolId, query.orEmpty(), page, pageSize, serverSupportedLocale).let { result ->
        if (!result.isSuccess) {
            // Any unsuccessful result loses its own detail here and leaves the cache untouched.
            Failure(UnknownFailure)
        } else {
            // The first page replaces whatever was cached before
            if (page == 1) local.clear()
            // Success is expected to be a Success wrapping a FormList; the original result is
            // returned, not the cached list.
            local.addForms(((result as Success).value as FormList).forms)
            result
        }
    }

    /** A form of the pages fetched so far. */
    fun getForm(formId: String) = local.getForm(formId)

    /**
     * This reads from the network through FetchFormsFlow, not from the cache that getForm uses.
     */
    fun loadForm(formId: String): Flow<ValueSource> = FetchFormsFlow(this, formId)()

    fun submitForm(formId: String, attachmentToken: String?, response: MultipartBody): Flow<ValueSource> =
        SubmitFormFlow(this, formId, attachmentToken, response)()
}
