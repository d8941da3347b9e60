package com.branelor.core.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the app's data-bound activities: reads the intent, registers the activity launchers, sets the
 * layout given by [getLayoutId] as content through data binding, then binds the view model and sets up the views.
 */
abstract class BaseActivity<LayoutBinding : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: LayoutBinding

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
        registerActivityLauncher()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        bindViewModel()
        initViews()
    }

    /** Reads what the activity was started with. */
    open fun initIntentData() {}

    /** Registers the activity result launchers; runs before the activity is started. */
    open fun registerActivityLauncher() {}

    /** Hands the view model to [binding]. */
    open fun bindViewModel() {}

    /** Sets up the views once [binding] is set. */
    open fun initViews() {}
}
