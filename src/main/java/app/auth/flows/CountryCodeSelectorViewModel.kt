/*
 * Filters a fixed country list by a search term and holds the chosen country. stateHolder keeps
 * the raw State, and state maps each of its values to Stateful.OnSuccess with countries recomputed
 * from allCountries, so the emitted list never depends on the countries stored in the holder.
 */
package app.auth.flows

import com.branelor.auth.login.ui.Stateful
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import stateholder.StateHolder

/** The country code picker: the countries matching the search term, and the country chosen so far. */
class CountryCodeSelectorViewModel(
    selected: CountryCode,
    private val allCountries: MutableList<CountryCode>,
) {

    data class State(
        val countries: List<CountryCode> = emptyList(),
        val searchTerm: String = "",
    )

    val stateHolder = StateHolder(State(allCountries))

    val selectedCountry: StateFlow<CountryCode> = MutableStateFlow(selected)

    val state: Flow<Stateful<State>> = stateHolder.state.map { current ->
        val term = current.searchTerm.trim()
        Stateful.OnSuccess(
            current.copy(
                countries = allCountries.filter {
                    // The term is trimmed first: " 44 " keeps countries whose code number contains
                    // "44" or whose name contains it ignoring case, and an empty term keeps them
                    // all.
                    term.isEmpty() ||
                        it.name.contains(term, ignoreCase = true) ||
                        it.countryCodeNumber.contains(term)
                }
            )
        )
    }
}
