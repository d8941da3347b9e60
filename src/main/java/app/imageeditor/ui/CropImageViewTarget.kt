/*
 * Glide view target for the crop view that behaves like the bitmap target. A ready bitmap replaces
 * the crop view's current image. A failed load shows an error snackbar and removes the image at
 * its position from the view model.
 */
package app.imageeditor.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import app.ui.showSnackbarResource
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.ruralvista.R
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class CropImageViewTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: ImageEdit,
    view: CropImageView
) : CustomViewTarget<CropImageView, Bitmap>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.requireBinding().root.showSnackbarResource(R.string.loading_image_error, true)
            // imageEdit is non-null here, so its position is passed as it is, with no fallback.
            activity.viewModel.removeImage(imageEdit.position)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.requireBinding().cropImageView.apply {
            clearImage()
        }
        activity.binding.cropImageView.setImageBitmap(resource)
    }

    /**
     * Nothing is held that would need undoing when Glide clears the load.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
