package app.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Lifecycle owner tied to a data binding's root view; it sets itself as the
 * binding's lifecycle owner and starts in the CREATED state.
 */
abstract class BindingLifecycleHolder(
    binding: ViewDataBinding
) : LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)
    var isAttached = false
    val rootView: View = binding.root

    /** The bound layout's root view ([rootView]). */
    val root: View get() = rootView

    init {
        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // shown on screen: the binding observes again; off screen: it stops
            override fun onViewAttachedToWindow(view: View) {
                isAttached = true
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }

            override fun onViewDetachedFromWindow(view: View) {
                isAttached = false
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
        })
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
