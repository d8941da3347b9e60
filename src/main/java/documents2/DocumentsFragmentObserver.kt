/*
 * Routes values arriving for the documents screen to handling on the fragment; the type given at
 * construction decides how dataSource is cast and used. Type 0 handles search text, 1 menu actions
 * on a document, 2 download status codes, 3 document taps, 4 a boolean that is inverted into menu
 * visibility, 5 a loaded folder, and any other type a ViewState. The branches share state kept on
 * the fragment: documentOptions set by type 1 is read later by the status and ViewState branches
 * to name the document, and pendingId set by type 5 is what loadPendingFolderDetails loads. Every
 * branch casts without checking, so a value of the wrong kind throws ClassCastException.
 */
package documents2

import app.documents.actions.DocumentOptionsSource
import app.documents.actions.DocumentSource
import app.documents.actions.DownloadDocumentAction
import app.documents.actions.OpenDocumentDetailAction
import app.documents.actions.OpenDocumentViewerAction
import app.documents.actions.OpenLinkAction
import app.documents.actions.ShowDocumentOptionsAction
import android.app.DownloadManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.ruralvista.R
import core.isNull
import app.core.isPositiveLong
import app.core.orZeroLong
import app.android.DocumentType
import kotlinx.coroutines.launch
import logging.LoggerHolder
import app.ui.sanitizeFileName
import app.ui.showErrorSnackbar
import app.ui.showErrorSnackbarMessage
import app.ui.showSnackbarMessage
import app.ui.showSnackbarResource

class DocumentsFragmentObserver(
    private val fragment: DocumentsFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(dataSource: Any?) {
        when (type) {
            0 -> {
                val searchString = dataSource as String
                with(fragment.documentsViewModel) {
                    // An empty string reopens the current folder only while initialized is true,
                    // and then clears the flag. Any other input sets the flag. So after searching
                    // "a", an empty string reloads the folder, while an empty string arriving with
                    // the flag already false only sets it.
                    if (searchString.isEmpty() && initialized) {
                        initialized = false
                        openFolder((currentFolderState.value as DocumentFolder).id.orZeroLong())
                    } else {
                        initialized = true
                        if (searchString.isNotEmpty()) {
                            // The search is a suspend call, so it runs in the view model's
                            // coroutine scope.
                            viewModelScope.launch { searchDocumentsInFolders(searchString) }
                        }
                    }
                }
            }

            1 -> {
                val source = dataSource as DocumentOptionsSource
                with(fragment) {
                    // This is stored before branching so that the download status and ViewState
                    // branches can later name this document.
                    documentOptions = source.documentOptions
                    when (source) {
                        is DownloadDocumentAction -> {
                            // downloadFileManager is given a type 2 observer before the download
                            // is queued; that branch interprets the number it receives as a
                            // DownloadManager status code.
                            downloadFileManager.register(
                                requireContext(),
                                DocumentsFragmentObserver(
                                    this,
                                    2
                                )
                            )
                            downloadFileManager.enqueue(
                                context = requireContext(),
                                fileName = documentOptions.name.sanitizeFileName(),
                                fileUrl = documentOptions.downloadUrl
                            )
                            lifecycleScope.launch {
                                documentsViewModel.setViewState(label = R.string.document_download)
                            }
                        }

                        is OpenDocumentDetailAction -> {
                            // Detail navigation passes only the document id as a string, while the
                            // preview destination receives the whole options object.
                            documentsViewModel.navigate(
                                ActionDocumentsFragmentToDocumentDetailsFragment(
                                    source.documentOptions.id.toString()
                                )
                            )
                        }

                        is OpenLinkAction -> {
                            documentsViewModel.navigate(
                                ActionDocumentsFragmentToDocumentPreviewFragment(
                                    documentOptions
                                )
                            )
                        }
                    }
                }
            }

            2 -> {
                // Any Number is accepted and narrowed to Int before it is matched against the
                // DownloadManager status constants.
                val status = (dataSource as Number).toInt()
                // The work runs in the view's lifecycle scope, so it is cancelled once the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            fragment.documentsViewModel.setViewState(
                                isLoading = false,
                                label = R.string.success_file_download
                            )
                        }

                        DownloadManager.STATUS_FAILED -> {
                            LoggerHolder.logger.debug("Cant download file: ${fragment.documentOptions.name}")
                            fragment.documentsViewModel.setViewState(
                                isLoading = false,
                                isError = true,
                                R.string.cant_download_file
                            )
                        }

                        else -> {
                            // Other statuses, such as pending, running or paused, are only logged
                            // and leave the view state unchanged.
                            LoggerHolder.logger.info("Current Download Status: $status")
                        }
                    }
                }
            }

            3 -> {
                val source = dataSource as DocumentSource
                // Both document actions work on options mapped from the raw document, not on the
                // fragment's stored documentOptions.
                val options = fragment.mapper.mapData(source.document)

                when (source) {
                    is ShowDocumentOptionsAction -> {
                        // The sheet receives the Google Doc preference as preview mode and
                        // options.isLink as isDownloadable. It is shown in the child fragment
                        // manager, tagged with the dialog's class name.
                        DocumentsBottomSheetDialog
                            .newInstance(
                                options = options,
                                isPreviewMode = fragment.documentsViewModel.sharedPreferencesManager.isGoogleDocEnabled,
                                isDownloadable = options.isLink,
                                clickListener = fragment.clickListener
                            ).show(
                                fragment.childFragmentManager,
                                DocumentsBottomSheetDialog::class.simpleName
                            )
                    }

                    is OpenDocumentViewerAction -> {
                        fragment.documentsViewModel.navigate(
                            ActionDocumentsFragmentToDocumentPreviewFragment(
                                options
                            )
                        )
                    }
                }
            }

            4 -> {
                // The received flag is inverted: true hides the shared menu and false shows it.
                val shouldShowMenu = !(dataSource as Boolean)
                fragment.sharedMenuViewModel.showMenu(isShowMenu = shouldShowMenu)
            }

            5 -> {
                val folder = dataSource as DocumentFolder
                // This keeps the shown folder's id for loadPendingFolderDetails to load later.
                fragment.pendingId = folder.folderId

                val isGoogleDocEnabled = fragment.documentsViewModel.sharedPreferencesManager.isGoogleDocEnabled

                // The details item is visible only when Google Docs is enabled and the folder id
                // also passes isPositiveLong; if either check fails, it is hidden.
                fragment.binding.toolbar.menu
                    .findItem(R.id.menu_view_details)
                    .setVisible(isGoogleDocEnabled && folder.folderId.isPositiveLong())
                fragment.adapter.submitList(folder.documents)
            }

            else -> {
                dataSource as ViewState
                LoggerHolder.logger.info("Current state: $dataSource")

                // Errors are split by flagFlow: while it is false they appear as snackbars, and
                // while it is true the error label replaces the title text instead.
                if (dataSource.isError && !(fragment.documentsViewModel.flagFlow.value as Boolean)) {
                    // A delete failure builds its message from the document kind and the stored
                    // name. The kind is folder or file, chosen from the mime type of the
                    // fragment's stored documentOptions.
                    if (dataSource.label == R.string.error_delete_document) {
                        val type =
                            if (DocumentType.FOLDER.matches(fragment.documentOptions.mimeType)
                            ) {
                                R.string.document_folder
                            } else {
                                R.string.document_file
                            }
                        val documentType = fragment.getString(type)
                        LoggerHolder.logger.info("Current $documentType = :${fragment.documentOptions}")
                        fragment.binding.toolbar.showErrorSnackbarMessage(fragment.resources.getString(
                                R.string.error_delete_document,
                                documentType,
                                fragment.documentOptions.name
                            ))
                    } else {
                        fragment.binding.root.showErrorSnackbar(dataSource.label)
                    }
                } else if (dataSource.isError && (fragment.documentsViewModel.flagFlow.value as Boolean)) {
                    fragment.binding.titleView.setText(
                        fragment.requireContext().getString(dataSource.label)
                    )
                } else if (!dataSource.isLoading && dataSource.label != R.string.loading_progress) {
                    if (dataSource.label == R.string.successful_delete_document) {
                        val type =
                            if (DocumentType.FOLDER.matches(fragment.documentOptions.mimeType)
                            ) {
                                R.string.document_folder
                            } else {
                                R.string.document_file
                            }
                        val documentType = fragment.getString(type)
                        LoggerHolder.logger.info("Current $documentType = :${fragment.documentOptions}")
                        fragment.binding.toolbar.showSnackbarMessage(fragment.resources.getString(
                                R.string.successful_delete_document,
                                documentType,
                                fragment.documentOptions.name
                            ))
                    } else {
                        // Any other finished state shows its label resource unchanged.
                        fragment.binding.root.showSnackbarResource(dataSource.label)
                    }
                }

                // The menu follows the loading state only while the document list is empty
                val documents = fragment.documentsViewModel.documentsFlow.value as List<*>?
                if (documents.isNullOrEmpty()) {
                    fragment.sharedMenuViewModel.showMenu(isShowMenu = !dataSource.isLoading)
                }
            }
        }
    }
}

// Loads the details of the folder the fragment currently shows.
suspend fun loadPendingFolderDetails(fragment: DocumentsFragment) {
    // The fragment's pendingId, which the type 5 branch sets from the shown folder, selects the
    // folder that is loaded.
    fragment.documentsViewModel.loadFolderDetails(fragment.pendingId)
}
