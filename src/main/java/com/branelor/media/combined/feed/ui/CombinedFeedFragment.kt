/*
 * Shows the paged combined feed in a list and connects the toolbar, swipe-to-refresh and the view
 * model's events to it. initAdapter must run before setupRecyclerView and observeData, because
 * both read the lateinit adapter. A change of current school re-runs the state and section
 * handlers. Once feedItems has entries, a school change also reloads the adapter. One-off events
 * from the view model's channel go to handleAction.
 */
package com.branelor.media.combined.feed.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.feed.binding.CombinedFeedFragmentBinding
import app.media.feed.CombinedFeedAdapter
import app.media.feed.FeedItemClickHandler
import app.media.feed.FeedSectionsHandler
import app.media.feed.FeedStateHandler
import android.Manifest
import androidx.core.view.isVisible
import com.branelor.core.ui.customviews.PermissionEmbedded
import app.ui.NavigationViewModel
import androidx.activity.result.contract.ActivityResultContracts
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class CombinedFeedFragment :
    Hilt_CombinedFeedFragment<CombinedFeedFragmentBinding>() {
    /**
     * Set only in initAdapter; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CombinedFeedAdapter
    val viewModel: CombinedFeedViewModel by viewModels()
    private val sharedMenuViewModel: SharedMenuViewModel by activityViewModels()

    /**
     * Registered as a property so it exists before the fragment is created, which activity result
     * launchers require; the callback asks the view model for groups whether the permissions were
     * granted or denied.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            viewModel.requestGroups()
        }
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Gives the base class this screen's view model.
     */
    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun getLayoutId() = R.layout.combined_feed_fragment

    override fun initAdapter() {
        adapter = CombinedFeedAdapter(FeedItemClickHandler(this))
    }

    override fun setupRecyclerView() {
        binding.apply {
            // Hands the view model to the layout's data binding variable so bound views can read
            // it.
            this.viewModel = this@CombinedFeedFragment.viewModel
            recyclerView.adapter = adapter
            toolbar.setOnMenuItemClickListener {
                // Only the schools item is consumed, by flagging the activity-scoped shared menu
                // view model so other screens of the same activity can react; returning false
                // leaves other items to be handled elsewhere.
                if (it.itemId == R.id.action_schools) {
                    sharedMenuViewModel.menuClickedLiveData.value = true
                    true
                } else {
                    false
                }
            }
            recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
                    // If the divider drawable can't be loaded, the decoration keeps its default
                    // divider.
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider)
                        ?.let { drawable -> it.setDrawable(drawable) }

                }
            )
        }
    }

    override fun observeData() {
        // LiveData also delivers the current value on registration, so this can fire without a
        // real switch; while feedItems is null or empty no reload happens.
        viewModel.currentSchoolState.observe(viewLifecycleOwner) {
            if (!viewModel.feedItems.value.isNullOrEmpty()) {
                // when school is switched, refresh the feed from the new school
                adapter.refresh()
            }
        }
        viewModel.currentSchoolState.observe(viewLifecycleOwner) {
            // New handlers are built for each emission, and both receive the same state, the state
            // handler first.
            FeedStateHandler(this)(it)
            FeedSectionsHandler(this)(it)
        }
        // an article tapped in the feed opens its details (the view model's navigation)
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                adapter.refresh()
            }
        }
    }

    /** Notifications already on: the prompt counts as answered and hides (DispatchLambda's case 5). */
    fun requestPermissionEmbedded(embedded: PermissionEmbedded) {
        // Only records the notification prompt as already shown and hides the embedded view; no
        // permission request is launched here.
        viewModel.schoolAppRepository.setPermissionDialogShown(Manifest.permission.POST_NOTIFICATIONS, true)
        embedded.isVisible = false
    }

    companion object {
        const val defaultIndex = 0
    }
}
