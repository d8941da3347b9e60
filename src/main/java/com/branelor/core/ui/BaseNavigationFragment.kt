package com.branelor.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.NavigationViewModel

/**
 * A screen whose view is the data binding layout [layoutResId] and whose view model is [viewModelBase]: once the view
 * is made it sets up its listeners and observers ([bindListeners]), then loads what it shows ([loadSubmission]).
 * The screen carries out its view model's events itself.
 */
abstract class BaseNavigationFragment<LayoutBinding : ViewDataBinding> : Fragment() {

    private var viewBinding: LayoutBinding? = null

    /** The binding of the view made by the last [onCreateView]. */
    val binding: LayoutBinding
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view binding now" }

    fun requireBinding(): LayoutBinding = binding

    abstract val layoutResId: Int

    abstract val viewModelBase: NavigationViewModel

    open fun bindListeners() {}

    open fun loadSubmission() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated: LayoutBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        viewBinding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        loadSubmission()
    }
}
