/*
 * Gallery screen arguments read from a Bundle: a missing images key gives null images and a
 * missing position key gives position 0.
 */
package app.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryActivityArgs(val images: Array<String>?, val position: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryActivityArgs {
            bundle.setClassLoader(GalleryActivityArgs::class.java.classLoader)
            var images: Array<String>? = null
            if (bundle.containsKey("images"))
                images = bundle.getStringArray("images")
            val position = if (bundle.containsKey("position")) bundle.getInt("position") else 0
            return GalleryActivityArgs(images, position)
        }
    }
}
