/*
 * Builds a long-lasting Material snackbar on this view, tinted with the given colours, with an
 * optional OK button and an icon set before its text.
 */
package app.chat.threadinfo

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar on this view with the message, a leading icon and the given colours; a button (the dismiss action)
 * only when [onButtonClicked] is given. The caller shows it.
 */
fun View.showSnackbar(
    message: String,
    onButtonClicked: (() -> Unit)?,
    @DrawableRes iconResId: Int,
    backgroundColor: Int,
    contentColor: Int,
    animated: Boolean
): Snackbar? {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.setBackgroundTint(backgroundColor)
    snackbar.setTextColor(contentColor)
    snackbar.setActionTextColor(contentColor)
    // Animated keeps the default slide; otherwise it only fades.
    if (!animated) snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
    onButtonClicked?.let { action ->
        snackbar.setAction(android.R.string.ok) { action() }
    }
    // Null if Material's layout lacks this id; the icon steps then skip.
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    // mutate() keeps the tint off other drawables that share this resource's state; a missing
    // resource leaves the text without an icon.
    ContextCompat.getDrawable(context, iconResId)?.mutate()?.let { icon ->
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(contentColor))
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        // 8dp in pixels, truncated: a density of 2.75 gives 22.
        textView?.compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
    }
    return snackbar
}
