/*
 * Shows the activity log tab: it reuses the parent fragment's BehaviorViewModel, asks it to load
 * data, and hands each emitted view state's incentiveList to the list adapter.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import behavior.BehaviorLogAdapter
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.ActivityLogLayoutBinding

@AndroidEntryPoint
class BehaviorActivityLogFragment :
    Hilt_BehaviorActivityLogFragment<ActivityLogLayoutBinding>() {
    override fun getLayoutId() = R.layout.behavior_activity_log_fragment
    /**
     * Scoped to the parent fragment, so this tab shares one view model and its state with the
     * sibling tabs.
     */
    val viewModel: BehaviorViewModel by viewModels({ requireParentFragment() })

    private lateinit var adapter: BehaviorLogAdapter

    override fun setupViews() {
        adapter = BehaviorLogAdapter()
        viewModel.loadData()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { state ->
                adapter.submitList(state.incentiveList)
            }
        }
        binding.activityList.adapter = adapter
    }
}
