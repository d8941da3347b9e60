package com.branelor.app.main.menu.schools.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.binding.SubscribeSchoolsBinding
import app.listeners2.MultiTextWatcher
import app.main.menu.SchoolsAdapter
import app.main.menu.SchoolsMenuLambda
import app.main.menu.SubscribeAdapter
import app.school.model.School
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The schools menu: the organization's schools (the current one in bold, favourites marked, all or only the user's
 * own); a school picked becomes the current school and the menu closes. Its button turns the list into check boxes
 * to mark the favourite schools, stored when done.
 */
@AndroidEntryPoint
class SchoolsMenuBottomSheetDialog : Hilt_SchoolsMenuBottomSheetDialog() {

    val viewModel: SchoolsMenuViewModel by viewModels()

    lateinit var bottomSheetBinding: SubscribeSchoolsBinding

    val adapter: SchoolsAdapter by lazy { SchoolsAdapter(viewModel, this) }

    val subscribeAdapter: SubscribeAdapter by lazy { SubscribeAdapter(viewModel) }

    /** Whether only the user's own (favourite) schools are listed. */
    private val mySchoolsOnly = MutableLiveData(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.schools_menu_bottom_sheet_dialog, container, false)
        bottomSheetBinding.lifecycleOwner = viewLifecycleOwner
        bottomSheetBinding.schoolElementsList.adapter = adapter
        bottomSheetBinding.subscribeElementsList.adapter = subscribeAdapter
        return bottomSheetBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mySchoolsOnly.switchMap { mine -> if (mine) SchoolsMenuLambda(viewModel, 0)(mine) as LiveData<List<School>> else viewModel.schools }
            .observe(viewLifecycleOwner) { SchoolsMenuLambda(viewModel, 1)(it) }
        viewModel.displayedSchools.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            subscribeAdapter.submitList(it)
        }
        with(bottomSheetBinding) {
            searchEditText.addTextChangedListener(MultiTextWatcher(0, this@SchoolsMenuBottomSheetDialog))
            secondaryButton.setOnClickListener {
                mySchoolsOnly.value = mySchoolsOnly.value != true
                secondaryButton.setText(if (mySchoolsOnly.value == true) R.string.see_all_schools else R.string.see_my_schools)
            }
            subscribeSchoolsFab.setOnClickListener { showFavoriteMarks(true) }
            cancelButton.setOnClickListener {
                viewModel.changedSchools.clear()
                showFavoriteMarks(false)
            }
            doneButton.setOnClickListener {
                viewModel.saveFavorites()
                showFavoriteMarks(false)
            }
        }
        showFavoriteMarks(false)
    }

    /** Shows the check boxes marking the favourite schools ([marking]), or the list the current school is picked from. */
    private fun showFavoriteMarks(marking: Boolean) {
        with(bottomSheetBinding) {
            schoolElementsList.isVisible = !marking
            secondaryButton.isVisible = !marking
            subscribeSchoolsFab.isVisible = !marking
            subscribeElementsList.isVisible = marking
            cancelButton.isVisible = marking
            doneButton.isVisible = marking
        }
    }
}
