package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Starts the loading animation again each time it ends, while the image view still shows it. */
class AnimatedDrawableCallback(
    private val imageView: ImageView,
    private val drawable: AnimatedVectorDrawableCompat
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        imageView.post {
            if (imageView.drawable === this.drawable) this.drawable.start()
        }
    }
}
