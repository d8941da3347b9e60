package ui

import android.view.View
import android.widget.ImageView

object TextUtils2 {

    /** Lets [icon] tell the status [statusText] it shows, in the words of [root]'s screen. */
    @JvmStatic
    fun setStatusText(root: View, statusText: Int, icon: ImageView) {
        icon.contentDescription = root.context.getString(statusText)
    }
}
