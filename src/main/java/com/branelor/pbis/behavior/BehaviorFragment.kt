/*
 * Hosts the behavior screen and owns the BehaviorViewModel that its tab fragments reach through
 * requireParentFragment(). It binds that view model to the layout, shows the selected ward's name
 * as the title, and builds a pager of two or three tabs depending on the user's role. Actions sent
 * on the view model's events channel are forwarded to handleAction along with this fragment.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import app.ui.handleAction
import app.ui.observeWithLifecycle
import behavior.TabsPagerAdapter
import app.classwork.list.ClassworkTabSelectedListener
import com.branelor.ruralvista.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.binding4.ClassTabsLayoutBinding
import app.ui.model.BehaviorTab

@AndroidEntryPoint
class BehaviorFragment : Hilt_BehaviorFragment<ClassTabsLayoutBinding>() {
    override fun getLayoutId() = R.layout.behavior_fragment
    /**
     * Plain viewModels() scopes the instance to this fragment, which makes it the one the child
     * tabs share.
     */
    val viewModel: BehaviorViewModel by viewModels()

    override fun bindViewModel() {
        binding.run {
            viewModel = this@BehaviorFragment.viewModel
            lifecycleOwner = this@BehaviorFragment
        }
    }

    override fun setupViews() {
        binding.titleView.announceForAccessibility(
            getString(R.string.title_behavior_fragment)
        )
        viewModel.state.observeWithLifecycle(viewLifecycleOwner) { state ->
            binding.titleView.text = state
        }
        // a note's reply opens its thread
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }

        // The notes tab is only offered when the signed-in user has assessments.
        val pagerItems = if (this.viewModel.authRepository.userInfoState.value.isGuardian()) {
            arrayListOf(
                BehaviorTab(R.string.student_overview, StudentOverviewFragment()),
                BehaviorTab(R.string.notes_tab_title, StudentNotesFragment()),
                BehaviorTab(R.string.activity_log_tab_title, BehaviorActivityLogFragment())
            )
        } else {
            arrayListOf(
                BehaviorTab(R.string.student_overview, StudentOverviewFragment()),
                BehaviorTab(R.string.activity_log_tab_title, BehaviorActivityLogFragment())
            )
        }
        binding.run {
            pager.adapter = TabsPagerAdapter(this@BehaviorFragment, pagerItems)
            // Swiping is turned off, so pages change only through the tabs.
            pager.isUserInputEnabled = false
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.text = getString(pagerItems[position].title)
            }.attach()
            tabs.addOnTabSelectedListener(
                ClassworkTabSelectedListener(3, this@BehaviorFragment)
            )
        }
    }
}
