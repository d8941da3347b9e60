package com.branelor.core.ui

import androidx.databinding.ViewDataBinding
import app.ui.NavigationViewModel
import ui.BaseBindingFragment

/**
 * A [BaseBindingFragment] whose screen names its view model [viewModelNavigation] and its steps as the
 * [BaseFragmentVM] screens do: it binds its view model once the binding is made ([onBindViewModel]) and observes it
 * once the view is ([observeViewModel]), and carries out the navigation that view model asks for.
 */
abstract class BaseViewModelFragment<LayoutBinding : ViewDataBinding> : BaseBindingFragment<LayoutBinding>() {

    abstract val viewModelNavigation: NavigationViewModel

    final override val navigationViewModel: NavigationViewModel
        get() = viewModelNavigation

    open fun onBindViewModel() {}

    open fun observeViewModel() {}

    final override fun onBindingCreated() {
        onBindViewModel()
    }

    final override fun onFragmentCreated() {
        observeViewModel()
    }
}
