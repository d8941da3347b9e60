/*
 * Loads one document's details for the details view model and publishes the outcome on its flows.
 * It emits a loading state, then asks getFileInfo.resolveState for the id. On error it emits an
 * error state labelled no_documents_error and logs the id. Otherwise it emits a plain ViewState,
 * maps the Document and its owner into the UI models DocumentDetail and Owner, formatting size
 * with formatSize, and emits the result on documentDetailFlow.
 */
package documents2

import app.document.Document
import app.init.Success

import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentDetailsViewModel
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.materials.documents.ui.models.Owner
import com.branelor.ruralvista.R

import app.result.isError

import logging.LoggerHolder

class DocumentDetailFetchCoroutine(
    private val viewModel: DocumentDetailsViewModel,
    private val id: String,
) {
    suspend operator fun invoke() = this.viewModel.run {
        // Loading comes first so the view shows progress while resolveState suspends.
        viewStateFlow.emit(ViewState(isLoading = true))
        getFileInfo.resolveState(id).let {
            // Any result that isError does not flag is cast to Success holding a Document; a
            // result of another type would throw ClassCastException there.
            if (it.isError()) {
                viewStateFlow.emit(
                    ViewState(
                        label = R.string.no_documents_error,
                        isError = true
                    )
                )
                LoggerHolder.logger.debug("Couldn't get Document :$id info")
            } else {
                viewStateFlow.emit(ViewState())
                (it as Success).result.let { documentData2 ->
                    (documentData2 as Document).let { documentData ->
                        documentData.owner.let { owner ->
                            Owner(owner.arn, owner.avatar, owner.email, owner.name)
                        }.let { owner ->
                            DocumentDetail(
                                id = documentData.id,
                                name = documentData.name,
                                createdAt = documentData.createdAt,
                                updatedAt = documentData.updatedAt,
                                downloadUrl = documentData.downloadUrl,
                                mimeType = documentData.mimeType,
                                size = documentData.size.formatSize(),
                                owner = owner,
                                groups = documentData.groups,
                                childrenCount = documentData.childrenCount,
                                isFolder = documentData.isFolder
                            )
                        }
                    }
                }.also { documentDetail ->
                    this.documentDetailFlow.emit(value = documentDetail)
                }
            }
        }
    }
}
