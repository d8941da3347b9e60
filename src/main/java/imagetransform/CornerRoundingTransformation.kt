/*
 * A Glide bitmap transformation that rounds only the top two corners and leaves the bottom ones
 * square. Its equality, hash and disk cache key all come from the class id and both radii, so
 * Glide reuses a cached result only for the same pair of radii.
 */
package imagetransform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Rounds an image's two top corners by [topLeft] and [topRight] pixels (a cover on top of a card or sheet). */
class CornerRoundingTransformation(private val topLeft: Float, private val topRight: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, 0f, 0f)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
        // The buffer holds 8 bytes, two 4-byte floats: topLeft, then topRight. Radii 16 and 8 give
        // a different key from 8 and 16.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(topLeft).putFloat(topRight).array())
    }

    override fun equals(other: Any?) = other is CornerRoundingTransformation && other.topLeft == topLeft && other.topRight == topRight

    override fun hashCode() = ID.hashCode() * 31 * 31 + topLeft.hashCode() * 31 + topRight.hashCode()

    private companion object {
        const val ID = "imagetransform.CornerRoundingTransformation"
    }
}
