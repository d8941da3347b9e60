package views

import android.widget.ImageView
import app.ui.loadInitialsAvatar

/** A person's avatar of [size] px from [url], or their [initials] when it can't be loaded. */
fun ImageView.loadAvatar(size: Int, url: String?, initials: String?) {
    layoutParams?.let { it.width = size; it.height = size }
    loadInitialsAvatar(url, initials.orEmpty().toList().joinToString(" "))
}
