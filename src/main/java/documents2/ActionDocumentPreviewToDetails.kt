/*
 * Navigation action from the document preview screen to the details screen, carrying the document
 * id in its argument bundle.
 */
package documents2

import android.os.Bundle
import com.branelor.ruralvista.R
import androidx.navigation.NavDirections

data class ActionDocumentPreviewToDetails(val documentId: String) : NavDirections {
    /**
     * actionId ties this object to one action declared in the navigation resources.
     */
    override val actionId: Int = R.id.action_documentPreviewFragment_to_documentDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("documentId", this@ActionDocumentPreviewToDetails.documentId)
        }

    override fun toString(): String {
        return "ActionDocumentPreviewFragmentToDocumentDetailsFragment(documentId=$documentId)"
    }
}
