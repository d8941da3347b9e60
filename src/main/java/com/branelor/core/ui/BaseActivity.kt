package com.branelor.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is the data binding layout [getLayoutId]: it registers its result launchers, reads its
 * intent, binds its view model and sets up its views, in that order.
 */
abstract class BaseActivity<LayoutBinding : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: LayoutBinding

    abstract fun getLayoutId(): Int

    /** [binding], once the content view is set. */
    fun requireBinding(): LayoutBinding = binding

    abstract fun initViews()

    open fun bindViewModel() {}

    open fun initIntentData() {}

    open fun registerActivityLauncher() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        registerActivityLauncher()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initIntentData()
        bindViewModel()
        initViews()
    }
}
