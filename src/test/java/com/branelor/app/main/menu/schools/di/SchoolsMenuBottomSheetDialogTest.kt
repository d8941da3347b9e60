package com.branelor.app.main.menu.schools.di

import androidx.databinding.DataBindingUtil
import app.binding.SchoolsMenuItemBinding
import app.di.BackendRule
import app.di.Screens
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.media.settings.ui.SettingsFragment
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

/** C19 from the app's start: settings open the schools menu with the district's served schools; one picked becomes the current school and the home screen shows it. */
@RunWith(RobolectricTestRunner::class)
class SchoolsMenuBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theSchoolsMenuListsTheSchoolsAndThePickedOneOpensOnTheHomeScreen() {
        val served = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(server.backend.baseUrl() + "v1/p/966/secondary_organizations.json").build()).execute().body!!.string())
            .asJsonObject.getAsJsonArray("secondary_organizations").map { it.asJsonObject }
            .sortedBy { it.get("position").asInt }.map { it.get("name").asString }
        val activity = Screens.start()
        Screens.shown<HomeFragment>(activity)
        activity.navigateTo(R.id.media_menu_graph, null)
        Screens.shown<SectionsMenuFragment>(activity).binding.settingsButton.performClick()
        Screens.shown<SettingsFragment>(activity).binding.schoolsMenuItem.performClick()

        val list = Screens.shown<SchoolsMenuBottomSheetDialog>(activity) {
            it.bottomSheetBinding.schoolElementsList.childCount == served.size
        }.bottomSheetBinding.schoolElementsList
        val names = (0 until list.childCount).map { DataBindingUtil.getBinding<SchoolsMenuItemBinding>(list.getChildAt(it))!!.nameText.text.toString() }
        assertEquals(served, names)

        list.getChildAt(2).performClick()
        Screens.await { activity.navController.currentDestination?.id == R.id.settingsFragment }
        activity.navController.popBackStack(R.id.homeFragment, false)
        val home = Screens.shown<HomeFragment>(activity) { it.binding.toolbar.subtitle == served[2] }
        assertEquals(served[2], home.binding.toolbar.subtitle)
        assertEquals(served[2], runBlocking { Screens.graph().currentSchoolUseCase().getSchoolsOnce() }.name)
    }
}
