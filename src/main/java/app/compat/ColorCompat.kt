package app.compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A color resource read in the context's theme. */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
