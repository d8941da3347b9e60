package documents2

import app.document.Document2
import app.init.Success

import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentDetailsViewModel
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.materials.documents.ui.models.Owner
import com.branelor.ruralvista.R

import yl.isFailure

import yv.LoggerHolder

class DocumentDetailFetchCoroutine(
    private val viewModel: DocumentDetailsViewModel,
    private val id: String,
) {
    suspend operator fun invoke() = this.viewModel.run {
        viewState.emit(ViewState(isLoading = true))
        getFileInfo.resolveState(id).let {
            if (isFailure(it)) {
                viewState.emit(
                    ViewState(
                        label = R.string.no_documents_error,
                        isError = true
                    )
                )
                LoggerHolder.logger.debug("Couldn't get Document :$id info")
            } else {
                viewState.emit(ViewState())
                (it as Success).result.let { documentData2 ->
                    (documentData2 as Document2).let { documentData ->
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
                    this.documentDetail.emit(value = documentDetail)
                }
            }
        }
    }
}
