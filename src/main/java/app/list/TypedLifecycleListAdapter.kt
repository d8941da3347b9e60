package app.list

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * [LifecycleListAdapter] over a typed list and holder: each holder it creates is a lifecycle owner (created, then
 * started on attach and resumed when it comes back), so its bindings observe only while it shows.
 */
abstract class TypedLifecycleListAdapter<T : Any, VH : LifecycleViewHolder>(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<T, VH>(
        @Suppress("UNCHECKED_CAST")
        (diffCallback as DiffUtil.ItemCallback<T>)
    ) {

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createHolder(parent as RecyclerView, viewType).also {
            it.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

    abstract fun createHolder(parent: RecyclerView, viewType: Int): VH

    override fun onViewAttachedToWindow(holder: VH) = attachHolder(holder)

    override fun onViewDetachedFromWindow(holder: VH) = detachHolder(holder)

    open fun attachHolder(holder: VH) {
        holder.syncLifecycleState()
    }

    open fun detachHolder(holder: VH) {
        holder.resumePending = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
