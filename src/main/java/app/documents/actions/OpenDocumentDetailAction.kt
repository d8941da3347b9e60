/*
 * A data-class action exposing its DocumentOptions through DocumentOptionsSource; equality comes
 * from that one field.
 */
package app.documents.actions

import com.branelor.materials.documents.ui.models.DocumentOptions

data class OpenDocumentDetailAction(
    val document: DocumentOptions
) : DocumentOptionsSource() {

    override fun getDocumentOptions(): DocumentOptions = document

    override fun toString() = "OpenDocumentDetail(document=$document)"
}
