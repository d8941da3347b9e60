/*
 * Holds a stream detail binding for a list row; its declared view type is 0.
 */
package app.ui.viewholders

import app.list.LifecycleViewHolder
import app.ui.binding2.StreamDetailBinding

class SecondaryItemViewHolder(private val listener: ViewClickListener?, val binding: StreamDetailBinding): LifecycleViewHolder(binding) {
    companion object {
        const val defaultViewType: Int = 0
    }
}
