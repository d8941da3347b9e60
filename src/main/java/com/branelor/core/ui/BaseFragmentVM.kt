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
 */
abstract class BaseFragmentVM<LayoutBinding : ViewDataBinding> : Fragment() {

    lateinit var binding: LayoutBinding

    abstract fun getLayoutId(): Int

    /** The view model this fragment shows, if any. */
    open fun getViewModel(): ViewModel? = null

    open fun bindViewModel() {}

    open fun initAdapter() {}

    open fun setupViews() {}

    open fun observeViewModel() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        setupViews()
        observeViewModel()
    }
}
