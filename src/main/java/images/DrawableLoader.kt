package images

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads a drawable resource for a binding, vector drawables included. */
object DrawableLoader {
    @JvmStatic
    fun load(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
