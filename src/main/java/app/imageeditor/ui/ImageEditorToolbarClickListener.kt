/*
 * Handles the editor toolbar's buttons. Each listener instance is bound to one action by its index
 * and acts on the activity's crop view, view model or result.
 */
package app.imageeditor.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.branelor.imageeditor.ImageEditorActivity
import com.theartofdev.edmodo.cropper.CropImageView

// index selects the action: 0 = apply crop, 1 = cancel crop, 2 = exit dialog, else = return images
class ImageEditorToolbarClickListener(private val activity: ImageEditorActivity, private val index: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val cropView = activity.binding.cropImageView
                // Applying does nothing unless the overlay is open. The crop itself finishes
                // asynchronously through the crop view's completion listener.
                if (cropView.isShowCropOverlay) {
                    activity.viewModel.loading.value = false
                    cropView.setShowCropOverlay(false)
                    cropView.getCroppedImageAsync()
                }
            }
            1 -> {
                // Cancelling clears loading and hides the overlay without checking whether it was
                // shown, leaving the image unchanged.
                activity.viewModel.loading.value = false
                val cropView = activity.binding.cropImageView
                cropView.setShowCropOverlay(false)
                cropView.setGuidelines(CropImageView.Guidelines.OFF)
            }
            2 -> {
                activity.showExitDialog()
            }
            else -> {
                // The current image list goes back as the images extra with RESULT_OK.
                val returnIntent = Intent()
                returnIntent.putExtra("images", activity.viewModel.images.value as ArrayList<ImageEdit>?)
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
        }
    }
}
