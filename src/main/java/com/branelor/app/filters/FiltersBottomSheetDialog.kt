/*
 * On view creation the dialog copies the opening screen's filters and current pick into its view
 * model. It then keeps the chips and the selected id in step, and applies the dismiss event's id
 * to the events or athletics screen. Any other screen type is left untouched.
 */
package com.branelor.app.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FilterDialogViewModel
import app.events.EventsFragmentCallback
import app.school.model.Filter
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.ruralvista.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.binding.chip.ButtonBinding
import ui.binding.chip.ChipBinding
import ui.binding.chip.ChipGroupBinding

/**
 * The screen's filters as chips: the one picked (or none) is applied to the screen under the dialog when Done is
 * tapped, and the dialog closes.
 */
class FiltersBottomSheetDialog : BottomSheetDialogFragment() {

    val viewModel: FilterDialogViewModel by viewModels()

    lateinit var binding: ChipGroupBinding

    lateinit var doneBinding: ButtonBinding

    /** The athletics or events screen the dialog was opened from (the nav host's current screen). */
    private val screen get() = parentFragmentManager.primaryNavigationFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.filters_dialog, container, false)
        // Done is inflated separately and added to the chip group's parent, so it sits beside the
        // chips without becoming a chip.
        doneBinding = DataBindingUtil.inflate(inflater, R.layout.filters_dialog_done_button, binding.root as ViewGroup, false)
        (binding.chipGroup.parent as ViewGroup).addView(doneBinding.root)
        binding.viewModel = viewModel
        doneBinding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (val screen = screen) {
            is EventsFragment -> {
                viewModel.mutableFilterItems.value = screen.eventsViewModel.eventsSource.value.orEmpty()
                // Events keep their current filter as the data source factory's id. Athletics use
                // the first applied filter's id, so only one pick carries over.
                viewModel.mutableSelectedFilter.value = screen.eventsViewModel.eventsDataSourceFactory.id
            }
            is AthleticsFragment -> {
                viewModel.mutableFilterItems.value = screen.viewModel.sportFilters.value.orEmpty()
                viewModel.mutableSelectedFilter.value = screen.viewModel.filters.value?.firstOrNull()?.id
            }
        }
        viewModel.filterItems.observe(viewLifecycleOwner) { items ->
            binding.chipGroup.removeAllViews()
            (items as List<Filter>).forEach { filter ->
                val chip = DataBindingUtil.inflate<ChipBinding>(layoutInflater, R.layout.filters_dialog_item, binding.chipGroup, false)
                chip.text = filter.name
                chip.executePendingBindings()
                // The chip's view id is the filter id, so check(id) and the checked ids map
                // straight back to filters; for example, filter 7 becomes chip 7.
                chip.root.id = filter.id.toInt()
                (chip.root as com.google.android.material.chip.Chip).isCheckable = true
                binding.chipGroup.addView(chip.root)
            }
            binding.chipGroup.isSingleSelection = true
            // Under single selection, ids holds at most one id. An empty list, as after
            // unchecking, stores null, meaning no filter.
            binding.chipGroup.setOnCheckedStateChangeListener { _, ids -> viewModel.mutableSelectedFilter.value = ids.firstOrNull()?.toLong() }
        }
        viewModel.selectedFilter.observe(viewLifecycleOwner) { id ->
            if (id == null) binding.chipGroup.clearCheck() else binding.chipGroup.check((id as Long).toInt())
        }
        // A non-null id is applied and null clears the screen's filter; either way the dialog then
        // closes.
        viewModel.dismiss.observe(viewLifecycleOwner) { id ->
            (id as Long?)?.let { onFilterSelected(it) } ?: onNoFilterSelected()
            dismiss()
        }
    }

    fun onFilterSelected(id: Long) {
        // With filters [3, 4] and id 4, athletics get [filter 4]. Events get the matching filter
        // object, or null if the id is no longer in their source.
        when (val screen = screen) {
            is EventsFragment -> EventsFragmentCallback(screen, 2)(screen.eventsViewModel.eventsSource.value?.firstOrNull { it.id == id })
            is AthleticsFragment -> screen.viewModel.applyFilters(screen.viewModel.sportFilters.value.orEmpty().filter { it.id == id })
        }
    }

    /**
     * Clears the filter: events receive null and athletics an empty filter list.
     */
    fun onNoFilterSelected() {
        when (val screen = screen) {
            is EventsFragment -> EventsFragmentCallback(screen, 2)(null)
            is AthleticsFragment -> screen.viewModel.applyFilters(emptyList())
        }
    }
}
