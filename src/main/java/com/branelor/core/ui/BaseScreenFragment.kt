package com.branelor.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.ui.NavigateToAction
import app.ui.NavigationViewModel
import app.ui.RequestGroupsAction
import core.observeOnUILifecycle

/**
 * A fragment whose view is the data binding layout [layoutId] and whose view model is [baseViewModel], both named as
 * properties (the screens on [BaseFragmentVM] name them as functions): it sets up its views once the view is made, and
 * follows the navigation events a [NavigationViewModel] sends while the view is started.
 */
abstract class BaseScreenFragment<LayoutBinding : ViewDataBinding> : Fragment() {

    private var viewBinding: LayoutBinding? = null

    /** The binding of the view made by the last [onCreateView]. */
    val binding: LayoutBinding
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view binding now" }

    val baseBinding: LayoutBinding
        get() = binding

    abstract val layoutId: Int

    abstract val baseViewModel: ViewModel

    open fun setupViews() {}

    /** The binding of [layoutId]; a screen whose module mapper isn't in the build makes it itself. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding =
        DataBindingUtil.inflate(inflater, layoutId, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = inflateBinding(inflater, container)
        viewBinding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        (baseViewModel as? NavigationViewModel)?.events?.observeOnUILifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is NavigateToAction -> findNavController().navigate(event.directions)
                is RequestGroupsAction -> findNavController().navigateUp()
                is app.ui.ScreenEvent -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
