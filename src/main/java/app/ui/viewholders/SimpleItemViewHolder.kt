/*
 * Holds a stream item binding for a list row; its declared view type is 0.
 */
package app.ui.viewholders

import app.list.LifecycleViewHolder
import app.ui.binding2.StreamItemBinding

class SimpleItemViewHolder(private val listener: ViewClickListener?, val binding: StreamItemBinding): LifecycleViewHolder(binding) {
    companion object {
        const val defaultViewType: Int = 0
    }
}
