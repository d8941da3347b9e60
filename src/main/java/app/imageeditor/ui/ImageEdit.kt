/*
 * Holds one image being edited: its Uri, web URL, description, selection flag, list position and
 * optional local file. It is Parcelable so lists of it can travel in intents.
 */
package app.imageeditor.ui

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class ImageEdit(
        var uri: Uri,
        var imageWebUrl: String,
        var imageDescription: String,
        var selected: Boolean,
        var position: Int,
        var imageFile: File?
) : Parcelable {
    // Local file path when available, otherwise the web URL
    val source: String
        get() = imageFile?.absolutePath ?: imageWebUrl
}
