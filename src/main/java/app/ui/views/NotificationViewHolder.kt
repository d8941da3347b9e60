/*
 * Shows a NotificationCardView as a transient bottom bar. The card is passed as both the content
 * and its own content callback, and init removes the bar's background and padding.
 */
package app.ui.views

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.branelor.core.ui.customviews.NotificationCardView
import com.google.android.material.snackbar.BaseTransientBottomBar

class NotificationViewHolder(parent: ViewGroup, content: NotificationCardView) :
    BaseTransientBottomBar<NotificationViewHolder>(
        parent,
        content,
        content
    ) {
    init {
        // With a transparent background and zero padding, only the card itself appears.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }
}
