/*
 * Moves the country code picker's arguments into and out of a Bundle. toBundle writes three
 * entries under fixed keys, and fromBundle reads the same keys back, so the key names in the two
 * methods must stay in step. On reading, the chosen country and the country list are required, but
 * the listener may be absent.
 */
package countrycode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.auth.login.ui.adapters.CountryCode
import java.io.Serializable

/** Arguments of the country code picker: the chosen country, the countries to pick from, and who hears the pick. */
data class CountryCodeSelectorFragmentArgs(
    val selectedCountry: CountryCode,
    val countries: Array<CountryCode>,
    val onCountryCodeSelected: ((CountryCode) -> Unit)? = null,
) : NavArgs {

    /**
     * The chosen country goes in as a Parcelable and the list as a Parcelable array, so
     * CountryCode has to be Parcelable for both writes.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("selectedCountry", selectedCountry)
        result.putParcelableArray("countries", countries)
        // A null listener is stored as a null entry, which fromBundle reads back as null.
        result.putSerializable("onCountryCodeSelected", onCountryCodeSelected as Serializable?)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): CountryCodeSelectorFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel CountryCode
            // values with this class's loader.
            bundle.classLoader = CountryCodeSelectorFragmentArgs::class.java.classLoader
            val selectedCountry = bundle.getParcelable<CountryCode>("selectedCountry")
            requireNotNull(selectedCountry) { "Argument \"selectedCountry\" is marked as non-null but was passed a null value." }
            // The array comes back typed as Parcelable[], so each element is cast to CountryCode
            // and copied into a new typed array rather than cast as a whole.
            val countries = bundle.getParcelableArray("countries")
                ?.map { it as CountryCode }
                ?.toTypedArray()
            requireNotNull(countries) { "Argument \"countries\" is marked as non-null but was passed a null value." }
            // An absent or null entry gives args with no listener, matching the constructor's
            // default.
            val onCountryCodeSelected = bundle.getSerializable("onCountryCodeSelected") as ((CountryCode) -> Unit)?
            return CountryCodeSelectorFragmentArgs(selectedCountry, countries, onCountryCodeSelected)
        }
    }
}
