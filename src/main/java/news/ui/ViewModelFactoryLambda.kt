/*
 * Lazily chooses the view model factory for a fragment, preferring the default factory of a lazily
 * resolved owner.
 */
package news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(val fragment: Fragment,
    val any: Lazy<Any?>,
    val kind: Int,
) : () -> ViewModelProvider.Factory {
    // Uses the owner's default factory when it has one, else the fragment's
    fun provideFactory(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first use; a null owner, or one without a
        // default factory, falls back.
        val owner = any.value
        val ownerFactory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return ownerFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return provideFactory()
    }
}
