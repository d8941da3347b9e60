package com.branelor.app.main.menu.sections

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.SchoolsMenuFragmentBinding
import app.main.menu.MyOrganizationsAdapter
import app.sections.forms.SectionsMenuAdapter
import app.sections.forms.SectionsMenuClickHandler
import app.sections.forms.SectionsMenuStateHandler
import app.sections.forms.collectSectionsMenu
import app.ui.NavigationViewModel
import app.ui.handleAction
import app.ui.observeWithLifecycle
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The menu of the current school's sections (and its menu forms): picking one makes it the current section, or
 * opens the form, and closes the menu.
 */
@AndroidEntryPoint
class SectionsMenuFragment : Hilt_SectionsMenuFragment<SchoolsMenuFragmentBinding>() {

    @get:JvmName("sectionsMenuViewModel")
    val viewModel: SectionsMenuViewModel by viewModels()

    val adapter: SectionsMenuAdapter by lazy { SectionsMenuAdapter(viewModel) }

    /** The schools menu's view model: the user's own schools listed under the school's name, a pick switching to it. */
    val schoolsViewModel = viewModels<SchoolsMenuViewModel>()

    val organizationAdapter: MyOrganizationsAdapter by lazy { MyOrganizationsAdapter(viewModel, schoolsViewModel.value) }

    /** Whether the current school can be left (it is not one of the user's own organizations). */
    var canUnsubscribe = false

    override fun getLayoutResId(): Int = R.layout.sections_menu_fragment

    override fun navigationViewModel(): NavigationViewModel = viewModel

    override fun setupViews() {
        binding.sectionsMenu.adapter = adapter
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
        binding.settingsButton.setOnClickListener(SectionsMenuClickHandler(this, 2))
        binding.organizationSelector.adapter = organizationAdapter
        binding.selectClassWrapper.setOnClickListener(SectionsMenuClickHandler(this, 0))
        binding.allOrganizationsText.setOnClickListener(SectionsMenuClickHandler(this, 3))
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch { collectSectionsMenu(this@SectionsMenuFragment) }
        viewModel.sectionChanged.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        viewModel.selectedSchool.observe(viewLifecycleOwner) { SectionsMenuStateHandler(this, 0)(it) }
        schoolsViewModel.value.schools.observe(viewLifecycleOwner) { SectionsMenuStateHandler(this, 1)(it) }
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
    }
}
