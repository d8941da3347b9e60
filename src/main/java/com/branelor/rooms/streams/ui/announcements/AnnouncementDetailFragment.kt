/*
 * Shows one announcement. `initData` asks the view model to load it by the "announcementId"
 * argument, passing an empty id when the argument is absent. `observeViewModel` then pushes the
 * loaded item and the subtitle into the binding. It also hands each of the view model's events to
 * `handleAction` while the view's lifecycle lasts.
 */
package com.branelor.rooms.streams.ui.announcements

import androidx.fragment.app.viewModels
import app.ui.NavigationViewModel
import app.ui.binding2.AnnouncementDetailBinding
import app.ui.handleAction
import app.ui.observeWithLifecycle
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

/** One stream announcement, opened from the class stream (or a notification) by its id. */
@AndroidEntryPoint
class AnnouncementDetailFragment : Hilt_AnnouncementDetailFragment<AnnouncementDetailBinding>() {

    private val viewModel by viewModels<AnnouncementDetailViewModel>()

    override fun getLayoutResId(): Int = R.layout.announcement_detail_fragment

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.loadAnnouncement(requireArguments().getString("announcementId").orEmpty())
    }

    override fun observeViewModel() {
        viewModel.announcement.observe(viewLifecycleOwner) { item ->
            binding.item = item
            // Re-evaluates every binding expression, not only those bound to `item`. The view
            // model sets the item's class and ward names on the object before posting it.
            binding.invalidateAll()
        }
        viewModel.subtitle.observe(viewLifecycleOwner) { binding.setSubtitle(it) }
        // `receiveAsFlow` consumes each event once, so an event already handled is not delivered
        // again to a later collector.
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
    }

    override fun navigationViewModel(): NavigationViewModel = viewModel
}
