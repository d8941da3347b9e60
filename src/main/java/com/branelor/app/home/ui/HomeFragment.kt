package com.branelor.app.home.ui

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.HomeFeedBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.home.feed.HomeNavigator
import app.home.feed.HomeView
import app.ui.AppUtils
import app.ui.NavigationViewModel

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFeedBinding>(), HomeView {

    @Inject
    lateinit var homeNavigator: HomeNavigator

    private val sharedMenuViewModel: SharedMenuViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by viewModels()

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun getViewModel(): NavigationViewModel = homeViewModel

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun bindViewModel() {
        binding.homeViewModel = homeViewModel
    }

    override fun observeViewModel() {
        homeViewModel.currentSchool.observe(viewLifecycleOwner) { }

        val notificationManager = NotificationManagerCompat.from(requireActivity())
        val isRoomsViewEnabled = AppUtils.isRoomsView(notificationManager)
        lifecycleScope.launch {
        }

        homeViewModel.sectionFeed.observe(viewLifecycleOwner) { }
        homeViewModel.permissionDenyCount.observe(viewLifecycleOwner) { }

        binding.swipeRefreshLayout.setOnRefreshListener {
        }

        binding.btnMenu.setOnClickListener {
        }
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
