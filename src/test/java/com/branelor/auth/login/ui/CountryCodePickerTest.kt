package com.branelor.auth.login.ui

import androidx.lifecycle.ViewModelProvider
import app.auth.flows.CountryCodeSelectorViewModel
import app.di.BackendRule
import app.di.ViewModelMapTest
import countrycode.CountryCodeSelectorFragmentArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** B2's country picker: the phone log-in page's countries searched in the picker, and the pick shown on the page. */
@RunWith(RobolectricTestRunner::class)
class CountryCodePickerTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun searchingNarrowsTheCountriesAndThePickGoesBackToTheLogInPage() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val login = ViewModelProvider(activity)[LoginViewModel::class.java]
        login.initCountryPickerList(activity)
        val args = CountryCodeSelectorFragmentArgs(login.selectedCountryFlow.value, login.countries.value.toTypedArray(), login::selectCountry)
        // as the picker fragment builds its view model from its arguments
        val picker = CountryCodeSelectorViewModel(args.selectedCountry, args.countries.toMutableList())
        assertTrue(args.countries.size > 200)

        picker.stateHolder.publish { copy(searchTerm = " mexi ") }
        val found = (runBlocking { picker.state.first() } as Stateful.OnSuccess).data.countries
        assertEquals(listOf("MX"), found.map { it.countryCode })

        args.onCountryCodeSelected!!.invoke(found.single())
        assertEquals("Mexico", login.selectedCountryFlow.value.name)
    }
}
