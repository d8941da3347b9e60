package com.branelor.auth.login.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.switchToClasses
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B2's country picker from the app's start: the phone log-in page's country field opens it, a search narrows its countries, and the pick shows on the page: its calling code in the country field, its flag beside it. */
@RunWith(RobolectricTestRunner::class)
class CountryCodePickerTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun thePhonePagesCountryFieldOpensThePickerWhosePickShowsOnThePage() {
        val activity = Screens.start()
        activity.switchToClasses()
        val login = Screens.shown<LoginFragment>(activity)
        login.binding!!.loginPager.currentItem = 1
        val phonePage = { login.childFragmentManager.fragments.filterIsInstance<LoginPhoneFragment>().firstOrNull { it.binding != null } }
        Screens.await { phonePage() != null }
        val page = phonePage()!!.binding!!

        Screens.tap(page.countryCodeEt)
        val picker = Screens.shown<CountryCodeSelectorFragment>(activity) { it.view != null }
        picker.requireView().findViewById<TextView>(R.id.search_et).text = " mexi "
        val list = picker.requireView().findViewById<RecyclerView>(R.id.countries_rv)
        Screens.await { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        Screens.tap(list.getChildAt(0))

        Screens.await { page.countryCodeEt.text.toString() == "+52" && !picker.isAdded }
        assertEquals("+52", page.countryCodeEt.text.toString())
        assertNotNull(page.inputLayout.startIconDrawable)
        assertFalse(picker.isAdded)
    }
}
