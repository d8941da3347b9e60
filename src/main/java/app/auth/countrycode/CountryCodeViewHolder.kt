/*
 * Holds one row's inflated binding along with the view model, coroutine scope and selection
 * callback, which the adapter's bind step reads through the holder.
 */
package app.auth.countrycode

import androidx.recyclerview.widget.RecyclerView
import app.auth.flows.CountryCodeSelectorViewModel
import app.database.queries.CountryCodeItemBinding
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.CoroutineScope

class CountryCodeViewHolder(
    val binding: CountryCodeItemBinding,
    val viewModel: CountryCodeSelectorViewModel,
    val scope: CoroutineScope,
    val selectCountryCode: (CountryCode) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
