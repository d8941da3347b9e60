/*
 * Returns false for each partial decode, so ImageDecoder reports the error rather than keeping a
 * partly decoded image.
 */
package image.glide;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
