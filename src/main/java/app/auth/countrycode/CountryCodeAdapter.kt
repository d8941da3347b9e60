/*
 * Lists country codes in a RecyclerView, with each row showing a flag, dialing number and name.
 * Each row's check state follows the view model's selected country. onCreateViewHolder hands each
 * holder the shared view model, scope and selection callback. onBindViewHolder then starts one
 * collector per holder in that scope and wires row clicks to the callback.
 */
package app.auth.countrycode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.auth.flows.CountryCodeSelectorViewModel
import app.database.queries.CountryCodeItemBinding
import app.main.menu.MultiItemDiffCallback
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CountryCodeAdapter(
    private val viewModel: CountryCodeSelectorViewModel,
    private val scope: LifecycleCoroutineScope,
    private val selectCountryCode: (CountryCode) -> Unit,
) : ListAdapter<CountryCode, CountryCodeViewHolder>(@Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<CountryCode>)) {
    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback(4)
    }

    /**
     * Maps each holder to its running collector, so a recycled holder cancels the collector from
     * its previous item before collecting for the new one.
     */
    private val selectionJobs = mutableMapOf<CountryCodeViewHolder, Job>()

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val countryCode = getItem(position)
        val bindingItem = holder.binding

        bindingItem.countryCodeFlag.setImageDrawable(
            ContextCompat.getDrawable(
                bindingItem.root.context,
                countryCode.flagDrawable
            ))
        bindingItem.countryCodeCheck.text = countryCode.countryCodeNumber
        bindingItem.countryCodeName.text = countryCode.name

        // Keeps the radio button in sync with the currently selected country
        selectionJobs[holder]?.cancel()
        // A row is checked only while the emitted selection has the same name as its item, so
        // selecting one country unchecks every other bound row.
        selectionJobs[holder] = holder.scope.launch {
            holder.viewModel.selectedCountry.collectLatest { item ->
                bindingItem.countryCodeCheck.isChecked = countryCode.name == item.name
            }
        }

        // The listener captures this bind's item, and rebinding replaces it, so a click reports
        // the row's current item.
        bindingItem.root.setOnClickListener {
            holder.selectCountryCode(countryCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        return CountryCodeViewHolder(
            CountryCodeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), viewModel, scope, selectCountryCode
        )
    }
}
