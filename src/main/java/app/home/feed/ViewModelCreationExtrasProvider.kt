/*
 * Supplies the host activity's default CreationExtras as a Function0, for use as an extras
 * producer. Every type value, including unknown ones, gives the same result.
 */
package app.home.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(val owner: Fragment, val type: Int) : Function0<CreationExtras>
{
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun defaultViewModelCreationExtras(): CreationExtras =
        when(type) {
            0 -> owner.requireActivity().defaultViewModelCreationExtras
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelCreationExtras
            3 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelCreationExtras
        }

    override fun invoke() = defaultViewModelCreationExtras()
}
