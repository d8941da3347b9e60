/*
 * A Glide bitmap transformation that scales the whole image to fit inside the target size,
 * centered, keeping its aspect ratio.
 */
package app.imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** A brand's logo in the form header: the whole logo, fitted inside the header's image. */
class ImageTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // All instances are equal and write the same disk-cache key from ID, so Glide can reuse
        // their cached results. Changing ID stops earlier cached entries from matching.
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ImageTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "app.imaging.ImageTransformation"
    }
}
