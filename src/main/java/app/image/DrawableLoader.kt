package app.image

import android.widget.ImageView
import app.ui.loadInitialsAvatar

/** Binding helpers that load images into image views. */
object DrawableLoader {

    /** A person's avatar from [url], or their initials (from [first] and [last] name) when it can't be loaded. */
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?, first: String?, last: String?) {
        imageView.loadInitialsAvatar(url, listOfNotNull(first, last).filter { it.isNotBlank() }.joinToString(" "))
    }
}
