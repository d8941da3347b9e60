/*
 * Shows the student overview tab. It shares the parent's BehaviorViewModel, loads data when its
 * views are set up and again on pull-to-refresh, and puts each view state's rewardsList into the
 * list adapter.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import behavior.RewardAdapter
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.StudentOverviewLayoutBinding

@AndroidEntryPoint
class StudentOverviewFragment :
    Hilt_StudentOverviewFragment<StudentOverviewLayoutBinding>() {
    override fun getLayoutId() = R.layout.student_overview_fragment
    val viewModel: BehaviorViewModel by viewModels({ requireParentFragment() })

    private lateinit var adapter: RewardAdapter

    override fun setupViews() {
        adapter = RewardAdapter()
        viewModel.loadData()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { state ->
                adapter.submitList(state.rewardsList)
            }
        }

        // Refreshing calls the same loadData used at startup, so the shared view state that the
        // other tabs also read is reloaded, not only the rewards.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadData()
        }
        binding.rewardsList.adapter = adapter
    }
}
