/*
 * A data-class action that returns the Document it was built with through the DocumentSource
 * contract; toString drops the word Action.
 */
package app.documents.actions

import com.branelor.materials.documents.ui.models.Document

data class ShowDocumentOptionsAction(
    private val document: Document,
) : DocumentSource() {

    override fun getDocument(): Document = document

    override fun toString() = "ShowDocumentOptions(document=$document)"
}
