/*
 * Image loading target that takes a Bitmap and shows it in a gallery row's zoom view, choosing
 * padding and corner treatment by orientation.
 */
package app.gallery

import android.graphics.Bitmap
import com.branelor.ruralvista.R
import com.jsibbold.zoomage.ZoomageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import imaging.BitmapTarget

class GalleryImageViewTarget(
    private val holder: GalleryViewHolder,
    view: ZoomageView,
) : BitmapTarget(view, 0) {

    override fun onResourceReady(resource: Any?) {
        // A resource that is not a Bitmap makes this cast throw; null passes through and setBitmap
        // ignores it.
        setBitmap(resource as Bitmap?)
    }

    override fun setBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            // Only strictly taller images count as portrait and get padding plus a rounded
            // drawable; a square image such as 100 by 100 takes the landscape branch with plain
            // padding.
            if (bitmap.height > bitmap.width) {
                val paddingToAdd = holder.binding.root.resources
                    .getDimensionPixelSize(R.dimen.portrait_gallery_image_padding)
                val dimen = holder.binding.root.resources
                    .getDimension(R.dimen.portrait_gallery_image_rounded_corners)

                holder.binding.zoomImage
                    .setPadding(paddingToAdd, paddingToAdd, paddingToAdd, paddingToAdd)

                val resolution = holder.binding.root.resources
                val drawable = RoundedBitmapDrawableFactory.create(resolution, bitmap)
                drawable.cornerRadius = dimen
                holder.binding.zoomImage.setImageDrawable(drawable)
            } else {
                val paddingToAdd = holder.binding.root.resources
                    .getDimensionPixelSize(R.dimen.landscape_gallery_image_padding)

                holder.binding.zoomImage
                    .setPadding(paddingToAdd, paddingToAdd, paddingToAdd, paddingToAdd)

                holder.binding.zoomImage.setImageBitmap(bitmap)
            }
        }
    }
}
