/*
 * A data-class action that returns its DocumentOptions through the DocumentOptionsSource contract;
 * toString drops the word Action.
 */
package app.documents.actions

import com.branelor.materials.documents.ui.models.DocumentOptions

data class DownloadDocumentAction(
    val document: DocumentOptions
) : DocumentOptionsSource() {

    override fun getDocumentOptions() = document

    override fun toString() = "DownloadDocument(document=$document)"
}
