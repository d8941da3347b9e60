package app.ui

import android.view.View
import androidx.appcompat.view.menu.g_2
import androidx.databinding.r_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.l0_2

/**
 * Lifecycle owner tied to a data binding's root view; it sets itself as the
 * binding's lifecycle owner and starts in the CREATED state.
 */
abstract class BindingLifecycleHolder(
    binding: r_2
) : LifecycleOwner {

    val lifecycleRegistry = l0_2(this)
    var isAttached = false
    val rootView: View = binding.G

    init {
        binding.I(this)
        lifecycleRegistry.g(a0_2.INITIALIZED)
        lifecycleRegistry.g(a0_2.CREATED)

        rootView.addOnAttachStateChangeListener(g_2(2, this))
    }

    override fun getLifecycle(): b0_2 {
        return lifecycleRegistry
    }
}
