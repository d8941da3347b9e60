/*
 * Navigation action to the document details screen, carrying documentId under the key
 * "documentId", the key DocumentDetailsFragmentArgs.fromBundle reads back.
 */
package documents2

import android.os.Bundle

import com.branelor.ruralvista.R

import androidx.navigation.NavDirections

data class ActionDocumentsFragmentToDocumentDetailsFragment(
    val documentId: String
) : NavDirections {
    override val actionId: Int = R.id.action_documentsFragment_to_documentDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("documentId", documentId)
            return result
        }
}
