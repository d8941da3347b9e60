/*
 * Shows country codes in a bottom sheet, filters them as the user types, and on a tap passes the
 * chosen code to a callback and closes. The navigation arguments supply the selected country and
 * the list; onCreate builds the view model from them and then the adapter from that view model.
 * The view observes the view model's state and sends each successful list to the adapter. Search
 * text goes back into that state as a new searchTerm.
 */
package com.branelor.auth.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import countrycode.CountryCodeSelectorFragmentArgs
import app.auth.flows.CountryCodeSelectorViewModel
import com.branelor.auth.login.ui.adapters.CountryCode

import app.auth.countrycode.CountryCodeAdapter

import databinding.CountryCodeSelectorDialogFragmentBinding

import decoration.SpacingItemDecoration

import kotlinx.coroutines.launch

import stateholder.StateHolder

import app.ui.dpToPx

class CountryCodeSelectorFragment : BottomSheetDialogFragment() {

    /**
     * Holds the navigation arguments (selected country, country list, selection callback) despite
     * its name.
     */
    private val viewModel: CountryCodeSelectorFragmentArgs by navArgs<CountryCodeSelectorFragmentArgs>()
    private lateinit var countries: CountryCodeSelectorViewModel
    private lateinit var adapter: CountryCodeAdapter
    private var binding: CountryCodeSelectorDialogFragmentBinding? = null
    private val stateHolder = StateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toMutableList gives the view model its own copy of the argument list.
        countries = CountryCodeSelectorViewModel(viewModel.selectedCountry, viewModel.countries.toMutableList())
        adapter = CountryCodeAdapter(countries, lifecycleScope, ::onCountryCodeClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CountryCodeSelectorDialogFragmentBinding.inflate(layoutInflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, which is why the calls in onViewCreated
        // use ?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.countriesRv?.adapter = adapter
        // Adds 8 dp of spacing between rows, converted to pixels.
        binding?.countriesRv?.addItemDecoration(SpacingItemDecoration(dpToPx(8)))
        binding?.searchEt?.doAfterTextChanged { searchTextWatcher().invoke(it?.toString()) }
        binding?.cancelBtn?.setOnClickListener {
            dismiss()
        }
        // The collecting coroutine is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch { countries.state.render(action = ::handleUpdate) }
    }

    /**
     * Only success replaces the shown list; loading and failure keep the current rows.
     */
    private suspend fun handleUpdate(state: Stateful<CountryCodeSelectorViewModel.State>) {
        when (state) {
            is Stateful.OnFailure -> Unit
            Stateful.OnLoading -> Unit
            is Stateful.OnSuccess -> adapter.submitList(state.data.countries)
            else -> Unit
        }
    }

    /**
     * An empty string still publishes an empty searchTerm; only null text is skipped.
     */
    private fun searchTextWatcher(): (text: String?) -> Unit = { text ->
        text?.let {
            countries.stateHolder.publish {
                this.copy(searchTerm = it)
            }
        }
    }

    private fun onCountryCodeClicked(countryCode: CountryCode) {
        // The callback is optional; the sheet closes even when none was passed.
        viewModel.onCountryCodeSelected?.invoke(countryCode)
        dismiss()
    }
}
