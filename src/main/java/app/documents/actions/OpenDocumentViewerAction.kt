/*
 * Keeps a DocumentFile private and hands it out only as a Document through getDocument. Equality
 * is generated from that single field.
 */
package app.documents.actions

import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile

data class OpenDocumentViewerAction(
    private val document: DocumentFile
) : DocumentSource() {

    override fun getDocument(): Document = document

    override fun toString() = "OpenDocumentViewer(document=$document)"

}
