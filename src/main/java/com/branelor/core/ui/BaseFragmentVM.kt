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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener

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

    open fun getLayoutResId(): Int = layoutId()

    open fun layoutId(): Int = error("${javaClass.simpleName} names no layout")

    /** The view model this fragment shows, if any. */
    open fun getViewModel(): ViewModel? = getModel() ?: navigationViewModel() ?: getNavigationViewModel() ?: provideViewModel()

    open fun getModel(): ViewModel? = null

    open fun navigationViewModel(): ViewModel? = null

    open fun provideViewModel(): ViewModel? = null

    open fun getBaseViewModel(): ViewModel? = getViewModel()

    open fun bindViewModel() {}

    open fun onBindViewModel() {}

    open fun bindModel() {}

    open fun bindData() {}

    open fun attachLifecycleOwner() {}

    open fun initData() {}

    open fun initAdapter() {}

    open fun createAdapter() {}

    open fun initAdapterAndCollect() {}

    open fun setupRecyclerView() {}

    open fun setupViews() {}

    open fun setUpViews() {}

    open fun initViews() {}

    open fun bindViews() {}

    open fun setupToolbar() {}

    open fun setupUi() {}

    open fun bindListeners() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun setUpObservers() {}

    open fun observeState() {}

    open fun loadMembers() {}

    open fun loadThreadDetails() {}

    open fun loadSubmission() {}

    open fun loadAssessment() {}

    /** Loads what the screen shows of the selected class, once its views are set up. */
    open fun loadClassData() {}

    /** The binding of a layout its module's data-binding mapper doesn't make (the mapper isn't in the build). */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding =
        DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

    /** Shows [subtitle] under the screen's title in the activity's action bar. */
    fun setActionBarSubTitle(subtitle: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
    }

    /** Tells the user what went wrong. */
    fun showError(text: UiText) {
        Toast.makeText(requireContext(), text.asString(requireContext()), Toast.LENGTH_LONG).show()
    }

    /** Runs [listener] on each result another screen sets for [key]. */
    fun registerResultListener(key: String, listener: (String, Bundle) -> Unit) {
        setFragmentResultListener(key, listener)
    }

    open fun getNavigationViewModel(): ViewModel? = null

    /** Leaves this screen for the one before it. */
    fun popBack(immediate: Boolean = false) {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated: LayoutBinding = inflateBinding(inflater, container)
        viewBinding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        onBindViewModel()
        bindModel()
        bindData()
        attachLifecycleOwner()
        initData()
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        createAdapter()
        initAdapterAndCollect()
        setupRecyclerView()
        setupViews()
        setUpViews()
        initViews()
        bindViews()
        setupToolbar()
        setupUi()
        bindListeners()
        observeViewModel()
        observeData()
        setUpObservers()
        observeState()
        loadMembers()
        loadThreadDetails()
        loadSubmission()
        loadAssessment()
        loadClassData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
