/*
 * Reads the document preview screen's argument from a navigation Bundle and wraps it in a typed
 * object. It fails fast when the required document is absent or null.
 */
package documents2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentOptions
import java.io.Serializable
import androidx.navigation.NavArgs

data class DocumentPreviewFragmentArgs(val document: DocumentOptions) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentPreviewFragmentArgs {
            // Sets the bundle's class loader to this class's loader so the document object can be
            // unparceled.
            bundle.setClassLoader(DocumentPreviewFragmentArgs::class.java.classLoader)
            val hasDocument = bundle.containsKey("document")
            return if (hasDocument) {
                val document = when {
                    // The type check runs on the class, not the value; a class that is neither
                    // Parcelable nor Serializable throws before the bundle is read.
                    Parcelable::class.java.isAssignableFrom(DocumentOptions::class.java) || Serializable::class.java.isAssignableFrom(
                        DocumentOptions::class.java
                    ) -> bundle.get("document") as DocumentOptions?
                        ?: throw IllegalArgumentException(
							"Argument \"document\" is marked as non-null but was passed a null value."
						)
                    else -> throw UnsupportedOperationException(
                        DocumentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                DocumentPreviewFragmentArgs(document)
            } else {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
