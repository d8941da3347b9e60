/*
 * Makes each list row its own LifecycleOwner and binds its data binding to it, so bound observers
 * follow the row's state. The registry starts at INITIALIZED, the adapters raise it to CREATED on
 * creation, then syncLifecycleState picks STARTED or RESUMED on attach.
 */
package app.list

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    /**
     * Set by the adapters on detach and cleared here once consumed.
     */
    var resumePending = false

    val lifecycleRegistry = LifecycleRegistry(this)

    init {

        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // a holder that was detached before resumes on attach, otherwise it only starts
    fun syncLifecycleState() {

        if (resumePending) {

            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            resumePending = false

        } else lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}
