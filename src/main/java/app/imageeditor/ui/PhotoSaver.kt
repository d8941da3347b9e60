/*
 * The compression and the file write run on the calling thread. Only the view model update is
 * handed to the main dispatcher, so save blocks its caller until the file is written.
 */
package app.imageeditor.ui

import android.graphics.Bitmap
import android.net.Uri
import com.branelor.imageeditor.ImageEditorActivity
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

// Writes the bitmap as JPEG to a new photo file, then passes that file to the view model on the main dispatcher.
class PhotoSaver(private val activity: ImageEditorActivity, private val bitmapHolder: CropImageView.CropResult) {

    fun save(scope: CoroutineScope) {
        // The name comes from the current time in milliseconds, so two saves within the same
        // millisecond get the same title.
        val title = "photo${System.currentTimeMillis()}.jpg"
        activity.photoFile = activity.createPhotoFile(title)
        val stream = ByteArrayOutputStream()
        bitmapHolder.bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)
        val bitmapData = stream.toByteArray()
        FileOutputStream(activity.photoFile).use { out ->
            out.write(bitmapData)
            out.flush()
        }
        scope.launch(Dispatchers.Main) {
            activity.viewModel.applyCropResult(Uri.fromFile(activity.photoFile), activity.photoFile)
        }
    }

    companion object {
        /**
         * JPEG quality on Bitmap.compress's 0 to 100 scale.
         */
        private const val QUALITY = 85
    }
}
