/*
 * Reads the details screen's required documentId from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package documents2

import android.os.Bundle

import androidx.navigation.NavArgs

data class DocumentDetailsFragmentArgs(
    val documentId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentDetailsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DocumentDetailsFragmentArgs::class.java.classLoader
            val __key = "documentId"
            if (!bundle.containsKey(__key))
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            val documentId = (bundle.getString("documentId")
                    ?: throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value."))
            return DocumentDetailsFragmentArgs(documentId)
        }
    }
}
