package imaging

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that puts a loaded bitmap into [view] through [setBitmap]; [placeholderResId] (0 for none)
 * is shown while loading and on failure.
 */
abstract class BitmapTarget(view: ImageView, private val placeholderResId: Int) : ImageViewTarget<Bitmap>(view) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady(resource as Any?)
    }

    /** Called with the loaded bitmap. */
    open fun onResourceReady(resource: Any?) {
        setBitmap(resource as Bitmap?)
    }

    override fun setResource(resource: Bitmap?) {
        if (resource == null && placeholderResId != 0) {
            view.setImageResource(placeholderResId)
        } else {
            setBitmap(resource)
        }
    }

    abstract fun setBitmap(bitmap: Bitmap?)
}
