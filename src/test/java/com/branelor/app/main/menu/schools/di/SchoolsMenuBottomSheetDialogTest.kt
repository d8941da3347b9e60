package com.branelor.app.main.menu.schools.di

import app.di.Screens.openMenu
import androidx.databinding.DataBindingUtil
import app.binding.SchoolsMenuCheckItemBinding
import app.binding.SchoolsMenuItemBinding
import app.di.BackendRule
import app.di.Screens
import app.school.model.School
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import androidx.core.view.isVisible
import com.branelor.ruralvista.R
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C19 from the app's start: settings open the schools menu with the district's served schools; one picked becomes the current school and the home screen shows it; the schools it marks are the user's own. */
@RunWith(RobolectricTestRunner::class)
class SchoolsMenuBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    /** The schools menu, as the sections menu's "See all schools" (its school dropdown opened) opens it, once [ready]. */
    private fun MainActivity.openSchoolsMenu(ready: (SchoolsMenuBottomSheetDialog) -> Boolean): SchoolsMenuBottomSheetDialog {
        Screens.shown<HomeFragment>(this)
        openMenu()
        val menu = Screens.shown<SectionsMenuFragment>(this).binding
        Screens.tap(menu.selectClassWrapper)
        Screens.await { menu.allOrganizationsText.isVisible }
        Screens.tap(menu.allOrganizationsText)
        return Screens.shown<SchoolsMenuBottomSheetDialog>(this, ready)
    }

    @Test
    fun theSchoolsMenuListsTheSchoolsAndThePickedOneOpensOnTheHomeScreen() {
        val served = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(server.backend.baseUrl() + "v1/p/966/secondary_organizations.json").build()).execute().body!!.string())
            .asJsonObject.getAsJsonArray("secondary_organizations").map { it.asJsonObject }
            .sortedBy { it.get("position").asInt }.map { it.get("name").asString }
        val activity = Screens.start()
        val list = activity.openSchoolsMenu { it.bottomSheetBinding.schoolElementsList.childCount == served.size }
            .bottomSheetBinding.schoolElementsList
        val names = (0 until list.childCount).map { DataBindingUtil.getBinding<SchoolsMenuItemBinding>(list.getChildAt(it))!!.nameText.text.toString() }
        assertEquals(served, names)

        Screens.tap(list.getChildAt(2))
        Screens.await { activity.supportFragmentManager.fragments.none { f -> f.childFragmentManager.fragments.any { it is SchoolsMenuBottomSheetDialog } } }
        activity.navController.popBackStack(R.id.homeFragment, false)
        val home = Screens.shown<HomeFragment>(activity) { it.binding.toolbar.subtitle == served[2] }
        assertEquals(served[2], home.binding.toolbar.subtitle)
        assertEquals(served[2], runBlocking { Screens.graph().currentSchoolUseCase().getCurrentSchool() }.name)
    }

    /** The menu's search: typed, it lists only the schools whose names hold the query, none for a query no name holds; cleared, all of them again. */
    @Test
    fun theSearchListsTheSchoolsWhoseNamesMatch() {
        val binding = Screens.start().openSchoolsMenu { it.bottomSheetBinding.schoolElementsList.childCount > 2 }.bottomSheetBinding
        val list = binding.schoolElementsList
        fun names() = (0 until list.childCount).map { DataBindingUtil.getBinding<SchoolsMenuItemBinding>(list.getChildAt(it))!!.nameText.text.toString() }
        val all = names()
        for ((query, expected) in listOf("RIDGE" to listOf("Ridge High School"), "zzq" to emptyList(), "" to all)) {
            binding.searchEditText.setText(query)
            Screens.await { names() == expected }
            assertEquals(query, expected, names())
        }
    }

    /** The menu's marks: a school ticked and saved becomes one of the user's own, which the sections menu lists when next opened. */
    @Test
    fun aSchoolMarkedInTheSchoolsMenuJoinsTheSectionsMenusOwnSchools() {
        val activity = Screens.start()
        val dialog = activity.openSchoolsMenu { it.bottomSheetBinding.schoolElementsList.childCount > 2 }
        Screens.tap(dialog.bottomSheetBinding.subscribeSchoolsFab)
        val marks = dialog.bottomSheetBinding.subscribeElementsList
        Screens.await { marks.childCount > 2 }
        fun rows() = (0 until marks.childCount).map { DataBindingUtil.getBinding<SchoolsMenuCheckItemBinding>(marks.getChildAt(it))!! }
        fun marked() = rows().filter { it.checkBox.isChecked }.map { it.schoolItem!!.name }
        assertEquals(listOf("Lincoln Elementary"), marked())

        Screens.tap(rows().single { it.schoolItem!!.name == "Ridge High School" }.checkBox)
        Screens.tap(dialog.bottomSheetBinding.doneButton)
        // the save runs in the menu's view-model scope, which its dismissal ends: it is over first (its changes stored)
        Screens.await { dialog.viewModel.changedSchools.isEmpty() }
        dialog.dismiss()
        activity.navController.popBackStack(R.id.homeFragment, false)
        activity.openMenu()
        val sections = Screens.shown<SectionsMenuFragment>(activity) { it.organizationAdapter.currentList.size == 2 }
        assertEquals(listOf("Lincoln Elementary", "Ridge High School"), sections.organizationAdapter.currentList.map { (it as School).name })
    }
}
