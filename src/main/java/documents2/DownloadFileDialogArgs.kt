/*
 * Reads the download dialog's arguments from a navigation Bundle: a required file, which must be
 * present and non-null, and an optional share flag.
 */
package documents2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import java.io.Serializable
import androidx.navigation.NavArgs

data class DownloadFileDialogArgs(
    val file: DocumentsFileUI,
    val shareFile: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFileDialogArgs {
            // Sets the bundle's class loader to this class's loader so the file object can be
            // unparceled.
            bundle.setClassLoader(DownloadFileDialogArgs::class.java.classLoader)
            val hasFile = bundle.containsKey("file")
            return if (hasFile) {
                val file = when {
                    Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java) || Serializable::class.java.isAssignableFrom(
                        DocumentsFileUI::class.java
                    ) -> bundle.get("file") as DocumentsFileUI?
                        ?: throw IllegalArgumentException(
							"Argument \"file\" is marked as non-null but was passed a null value."
						)
                    else -> throw UnsupportedOperationException(
                        DocumentsFileUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The flag is stored under "share_file" and defaults to false when the key is
                // missing, matching the constructor default.
                val shareFile = if (bundle.containsKey("share_file")) bundle.getBoolean(
					"share_file"
				) else false
                DownloadFileDialogArgs(file, shareFile)
            } else {
                // Thrown when the bundle has no "file" key at all, as opposed to a key that holds
                // null.
                throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
