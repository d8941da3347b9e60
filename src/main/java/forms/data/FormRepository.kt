package forms.data

import api.FormsApi
import api.FormsRepository
import app.forms.AttachmentsRepository
import app.local.FormsCache
import app.mapper.FormMapper
import app.util.isSuccess
import result.Failure
import result.Success
import result.UnknownFailure

class FormRepository(
    val api: FormsApi,
    val mapper: FormMapper,
    private val remote: FormsRepository,
    private val local: FormsCache
) {
    suspend fun refreshForms(
        organization: AttachmentsRepository,
        memberId: Long,
        token: String,
        page: Int,
        pageSize: Int,
        query: String
    ) = remote.getForms(organization, memberId, token, page, pageSize, query).let { result ->
        if (!result.isSuccess()) {
            Failure(UnknownFailure)
        } else {
            // The first page replaces whatever was cached before
            if (page == 1) local.clear()
            local.addForms((result as Success).value.forms)
            result
        }
    }
}
