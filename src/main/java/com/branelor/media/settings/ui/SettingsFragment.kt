/*
 * Shows the settings screen by binding SettingsViewModel into the layout and turning its LiveData
 * and flows into rebinds, visibility changes and navigation. setUpViews ties every observer to
 * viewLifecycleOwner, so they stop with the view, and it also wires the click listeners. bindData
 * hands the view model and the version text to the binding. Menu clicks either go through
 * settingsViewModel.onAction, whose navigation directions come back on the events observer and go
 * to the NavController, or go through SettingsLambda and SettingsClickListener objects built with
 * this fragment and a number.
 */
package com.branelor.media.settings.ui

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flow.SettingsClickListener
import app.flow.SettingsLambda
import app.flow.collectSchools
import app.ui.NavigationViewModel
import app.ui.SafeClickListener
import base.observe
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding4.SettingsBinding
import kotlinx.coroutines.launch
import settings.SettingsAction

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsBinding>() {

    /**
     * Must be assigned before bindData reads it, because reading a lateinit var that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var versionName: String

    val settingsViewModel: SettingsViewModel by viewModels()

    override fun getViewModel(): NavigationViewModel = settingsViewModel

    override fun getLayoutResId(): Int = R.layout.settings_fragment

    override fun bindData() {
        binding.apply {
            viewModel = settingsViewModel
            debugVersion = versionName
        }
    }

    override fun setUpViews() {
        binding.viewModel = settingsViewModel
        observeListeners()
        observeUiState()
    }

    private fun observeListeners() {
        // invalidateAll makes the binding re-evaluate every expression, so locale-dependent texts
        // are redrawn when the locale value arrives.
        settingsViewModel.currentLocale.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        binding.mtb.setNavigationOnClickListener { popBack(true) }

        settingsViewModel.defaultSchool.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        binding.schoolsMenuItem.setOnClickListener(SettingsLambda(this, 0)::invoke)

        // Observed only to keep the mapped data active
        settingsViewModel.notificationGroups.observe(viewLifecycleOwner) { }

        // Hides the school picker row unless the view model reports more than one school.
        settingsViewModel.hasMultipleSchools.observe(viewLifecycleOwner) {
            binding.schoolsMenuItem.isVisible = it
        }

        // The directions come from the view model's onAction, which turns each SettingsAction into
        // directions and sends them as events.
        observe(settingsViewModel.events, viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        observe(settingsViewModel.uiState, viewLifecycleOwner) {
            binding.invalidateAll()
        }

        binding.notificationsMenuItem.setOnClickListener(
            SafeClickListener { settingsViewModel.onAction(SettingsAction.OpenNotifications) },
        )
        binding.languageMenuItem.setOnClickListener(SafeClickListener(SettingsLambda(this, 6)))
        binding.accountMenuItem.setOnClickListener(SettingsLambda(this, 1)::invoke)
        binding.privacyMenuItem.setOnClickListener {
            settingsViewModel.onAction(SettingsAction.OpenPrivacyPolicy)
        }
        binding.logoutMenuItem.setOnClickListener {
            SettingsClickListener(this, 1).onClick(it)
        }
        // The help and terms of use cards open their pages (the listener's cases 2 and 3)
        binding.sixthCard.setOnClickListener(SettingsClickListener(this, 2))
        binding.fifthCard.setOnClickListener(SettingsClickListener(this, 3))

        // Observed only to keep the mapped data active
        settingsViewModel.notificationsEnabled.observe(viewLifecycleOwner) { }

        settingsViewModel.schools.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        // the count of the user's own schools, and whether the district's schools leave a choice (the dispatcher's cases 5 and 3)
        settingsViewModel.schoolList.observe(viewLifecycleOwner, SettingsLambda(this, 5)::invoke)
        settingsViewModel.singleSchool.observe(viewLifecycleOwner, SettingsLambda(this, 3)::invoke)
    }

    private fun observeUiState() {
        // Launched in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectSchools(this@SettingsFragment)
        }
    }
}
