/*
 * Wires the notifications screen to its view model: the layout gets the view model bound, the list
 * gets a paging adapter, and two coroutines tied to the view's lifecycle feed that adapter its
 * pages and report its load states.
 */
package com.branelor.media.notifications.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.notifications.adapter.NotificationsAdapter
import app.notifications.adapter.collectLoadState
import app.notifications.adapter.collectNotifications
import app.ui.NavigationViewModel
import app.ui.bindings.NotificationsBindingBase
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** The alerts of the current section, page by page; pulling down loads them again. */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<NotificationsBindingBase>() {

    val _viewModel: NotificationsViewModel by viewModels()

    val adapter = NotificationsAdapter()

    override fun getLayoutResId(): Int = R.layout.notifications_fragment

    override fun navigationViewModel(): NavigationViewModel = _viewModel

    override fun bindViewModel() {
        binding.viewModel = _viewModel
        binding.invalidateAll()
    }

    override fun setupViews() {
        binding.rvNotifications.adapter = adapter
        // The spinner is cleared straight after asking for the reload rather than when it ends, so
        // it marks only the pull gesture, not the load.
        binding.srlPaginationFragment.setOnRefreshListener {
            adapter.refresh()
            binding.srlPaginationFragment.isRefreshing = false
        }
    }

    override fun observeViewModel() {
        // Launched in the view's lifecycle scope, so both collections stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectNotifications() }
        viewLifecycleOwner.lifecycleScope.launch { collectLoadState() }
    }
}
