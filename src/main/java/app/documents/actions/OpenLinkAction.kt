/*
 * A data-class action that supplies its DocumentOptions through DocumentOptionsSource; toString
 * drops the word Action.
 */
package app.documents.actions

import com.branelor.materials.documents.ui.models.DocumentOptions

data class OpenLinkAction(
    val document: DocumentOptions
) : DocumentOptionsSource() {

    override fun getDocumentOptions(): DocumentOptions = document

    override fun toString() = "OpenLink(document=$document)"
}
