package app.imageeditor.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import app.core.orZero
import app.ui.showSnackbarResourceDefault
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.ruralvista.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xg.c_2

class CropImageBitmapTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: ImageEdit?
) : c_2<Any>() {

    override fun g(placeholder: Drawable?) {
    }

    override fun b(errorDrawable: Drawable?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.requireBinding().root.showSnackbarResourceDefault(R.string.loading_image_error, true)
            activity.viewModel.removeImage(imageEdit?.position.orZero())
        }
    }

    override fun h(resource: Any) {
        activity.requireBinding().cropImageView.apply {
            b()
            D.setInitialCropWindowRect(null)
        }
        activity.binding.cropImageView.setImageBitmap(resource as Bitmap)
    }
}
