/*
 * Returns one of four things, chosen by id: the fragment's arguments, which throw if absent; the
 * host activity's ViewModelStore; the activity's default factory; or, for any other id, the
 * fragment itself. The activity lookups use requireActivity, so they throw while the fragment is
 * detached.
 */
package app.classwork.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the fragment itself, its arguments or the activity's view model store or
 * factory, depending on [id].
 */
class FragmentProviderLambda(
    val id: Int,
    val fragment: Fragment,
) : () -> Any {
    fun requireNavArguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    fun activityViewModelFactory(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

    fun activityViewModelStore(): ViewModelStore =
        fragment.requireActivity().viewModelStore

    override fun invoke(): Any = when (id) {
        1, 3, 8, 16, 17, 19, 23 -> requireNavArguments()
        5, 10 -> activityViewModelStore()
        6, 11 -> activityViewModelFactory()
        else -> fragment
    }
}
