package app.imageeditor.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import app.ui.showSnackbarResourceDefault
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.ruralvista.R
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xg.f_2

class CropImageViewTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: ImageEdit,
    view: CropImageView
) : f_2<Any>(view) {

    override fun b(errorDrawable: Drawable?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.requireBinding().root.showSnackbarResourceDefault(R.string.loading_image_error, true)
            activity.viewModel.removeImage(imageEdit.position)
        }
    }

    override fun h(resource: Any) {
        activity.requireBinding().cropImageView.apply {
            b()
            D.setInitialCropWindowRect(null)
        }
        activity.binding.cropImageView.setImageBitmap(resource as Bitmap)
    }

    override fun l() {
    }
}
