package com.branelor.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A fragment whose view is the data binding layout [getLayoutId], bound to the view lifecycle: it binds its view
 * model when the view is created, then sets up its adapters and views and starts observing its view model.
 *
 * The fragments of the app name the same steps in several ways (a layout as [getLayoutId] or [getLayoutResId], a
 * view model as [getViewModel] or [getBaseViewModel], binding as [bindViewModel] or [bindData], ...): each step runs
 * every name it has, so a fragment overrides the one it uses.
 */
abstract class BaseFragmentVM<LayoutBinding : ViewDataBinding> : Fragment() {

    private var viewBinding: LayoutBinding? = null

    /** The binding of the view made by the last [onCreateView]. */
    @get:JvmName("binding")
    @set:JvmName("binding")
    var binding: LayoutBinding
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view binding now" }
        set(value) {
            viewBinding = value
        }

    fun getBinding(): LayoutBinding = binding

    fun requireBinding(): LayoutBinding = binding

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = error("${javaClass.simpleName} names no layout")

    /** The view model this fragment shows, if any. */
    open fun getViewModel(): ViewModel? = null

    open fun getBaseViewModel(): ViewModel? = getViewModel()

    open fun bindViewModel() {}

    open fun bindData() {}

    open fun initAdapter() {}

    open fun initAdapterAndCollect() {}

    open fun setupRecyclerView() {}

    open fun setupViews() {}

    open fun setUpViews() {}

    open fun initViews() {}

    open fun bindViews() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun setUpObservers() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated: LayoutBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        bindData()
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initAdapterAndCollect()
        setupRecyclerView()
        setupViews()
        setUpViews()
        initViews()
        bindViews()
        observeViewModel()
        observeData()
        setUpObservers()
    }
}
