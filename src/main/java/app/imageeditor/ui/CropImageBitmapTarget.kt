/*
 * Receives a bitmap from Glide and shows it in the activity's crop view, replacing any image
 * already there. If the load fails, it shows an error snackbar and removes the matching image from
 * the view model.
 */
package app.imageeditor.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import app.core.orZero
import app.ui.showSnackbarResource
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.ruralvista.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CropImageBitmapTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: ImageEdit?
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failure handling touches views, so it is launched on the main dispatcher in the
        // activity's lifecycle scope.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.requireBinding().root.showSnackbarResource(R.string.loading_image_error, true)
            activity.viewModel.removeImage(imageEdit?.position.orZero())
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.requireBinding().cropImageView.apply {
            clearImage()
        }
        activity.binding.cropImageView.setImageBitmap(resource)
    }
}
