/*
 * Builds the navigation directions that open the document preview and carry one DocumentOptions as
 * the "document" argument. The argument bundle is rebuilt on each read of arguments, and equality
 * and hashing depend only on the carried document.
 */
package documents2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.ruralvista.R
import java.io.Serializable

class ActionDocumentsFragmentToDocumentPreviewFragment(
    val document: DocumentOptions
) : NavDirections {
    override val actionId = R.id.action_documentsFragment_to_documentPreviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs on the class at runtime, so Parcelable wins when DocumentOptions
            // implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
                result.putParcelable("document", this.document as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
                result.putSerializable("document", this.document as Serializable)
            } else {
                // This is thrown from the arguments getter, so building the directions succeeds
                // and the failure only shows when navigation reads the bundle.
                throw UnsupportedOperationException(DocumentOptions::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Two directions are equal when they are the same class and carry equal documents, matching
     * hashCode, which uses only document.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionDocumentsFragmentToDocumentPreviewFragment

        if (document != other.document) return false

        return true
    }

    override fun hashCode(): Int {
        return document.hashCode()
    }

    override fun toString(): String {
        return "ActionDocumentsFragmentToDocumentPreviewFragment(document=$document)"
    }
}
