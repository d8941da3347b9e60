/*
 * Applies the same holder-lifecycle scheme as AsyncPagedAdapter on top of ListAdapter: each
 * created holder starts at CREATED and is kept in holders, rises on window attach and falls back
 * to CREATED on detach. Here attachHolder and detachHolder are open, so subclasses can change the
 * transitions; an override that skips the base call loses the resume-on-reattach flag.
 */
package app.list

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleListAdapter(diffCallback: DiffUtil.ItemCallback<Any>)
    : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    val holders = arrayListOf<LifecycleViewHolder>()

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return createHolder(parent, viewType).also {
            it.lifecycleRegistry.currentState = Lifecycle.State.CREATED
            holders.add(it)
        }
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

        attachHolder(holder as LifecycleViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

        detachHolder(holder as LifecycleViewHolder)
    }

    open fun attachHolder(holder: LifecycleViewHolder) {

        holder.syncLifecycleState()
    }

    open fun detachHolder(holder: LifecycleViewHolder) {

        holder.resumePending = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
