/*
 * Hosts a menu screen of three recycler lists fed by VelvoRioViewModel: a wards list, a class
 * selector that folds like a dropdown, and a class feature list. onCreate starts a flow in the
 * view model's scope that copies roomsState into the view model's wards list, and it builds the
 * feature adapter before any view exists. onCreateView inflates the binding. onViewCreated then
 * attaches the adapters, launches the setup coroutine and wires the clicks. updateClassSelection
 * opens or folds the dropdown and needs that binding.
 */
package com.branelor.classsectionmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import flowsharing.FlowSharing
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import menubinding.RoomsMenuBinding
import app.velvorio.ClassAdapter
import app.velvorio.VelvoRioCallbackLambda
import app.velvorio.VelvoRioClickListener
import app.velvorio.VelvoRioSetupCoroutine
import kotlinx.coroutines.CoroutineScope
import app.velvorio.FeatureAdapter
import app.velvorio.WardsAdapter

@AndroidEntryPoint
class VelvoRioFragment : Hilt_VelvoRioFragment() {

    @JvmField
    var classSelectorAdapter: FeatureAdapter? = null

    /**
     * Set in onCreateView; reading it earlier, as updateClassSelection would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RoomsMenuBinding

    val viewModel by viewModels<VelvoRioViewModel>()
    /**
     * Built on first access in onViewCreated; a ward click folds the class dropdown.
     */
    val featureSelectorAdapter by lazy {
        WardsAdapter(
            viewModel,
            didClickWard = { updateClassSelection(false) }
        )
    }
    /**
     * Each class click runs the callback with code 0 on the clicked item, then folds the dropdown.
     */
    val wardSelectorAdapter by lazy {
        ClassAdapter(
            didClickClass = { VelvoRioCallbackLambda(this, 0)(it); updateClassSelection(false) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val classesRepository = model.classesRepository
        // Keeps the wards list in sync with the selected class, classes, wards and badges.
        combine(
            classesRepository.selectedClass,
            classesRepository.classes,
            model.roomsState,
            model.badgesNotifier.badges
        ) { _, _, wards, _ ->
            model._wards.value = wards
        }.stateIn(model.viewModelScope, FlowSharing.sharingStarted, null)
        // A feature click runs the callback with code 1, then triggers a back press, leaving the
        // screen.
        classSelectorAdapter = FeatureAdapter(didClickFeature = {
            VelvoRioCallbackLambda(this, 1)(it)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomsMenuBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the selected class's name as it is; only updateClassSelection replaces an empty
        // name with the select_class text.
        binding.tvVelvoRioSelectClassDropdownTitle.text =
            viewModel.classesFlow.value.data.name
        binding.rvVelvoRioWardsSelector.adapter = featureSelectorAdapter
        binding.rvVelvoRioClassSelector.adapter = wardSelectorAdapter
        binding.rvVelvoRioClassFeatureSelector.adapter = classSelectorAdapter


        // Runs in the view's lifecycle scope, so the setup coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = VelvoRioSetupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        // The title and the dropdown icon share one listener.
        val dropdownClickListener = VelvoRioClickListener(this, 0)
        binding.tvVelvoRioSelectClassDropdownTitle.setOnClickListener(dropdownClickListener)
        binding.cbVelvoRioSelectClassDropdownIcon.setOnClickListener(dropdownClickListener)
        binding.fabCloseVelvoRio.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnClassSettings.setOnClickListener(VelvoRioClickListener(this, 2))
    }

    /**
     * For example, true shows the select_class title, checks the icon, shows the divider and class
     * list and hides the badge; false shows the class name and reverses the rest.
     */
    fun updateClassSelection(didClickClassDropdownIcon: Boolean) {
        binding.tvVelvoRioSelectClassDropdownTitle.text = if (didClickClassDropdownIcon) {
            getString(R.string.select_class)
        } else {
            viewModel.classesFlow.value.data.name.ifEmpty {
                getString(R.string.select_class)
            }
        }
        binding.cbVelvoRioSelectClassDropdownIcon.isChecked = didClickClassDropdownIcon
        binding.vDivider3.isVisible = didClickClassDropdownIcon
        binding.rvVelvoRioClassSelector.isVisible = didClickClassDropdownIcon
        binding.vVelvoRioSelectClassDropdownBadge.isVisible = !didClickClassDropdownIcon
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
