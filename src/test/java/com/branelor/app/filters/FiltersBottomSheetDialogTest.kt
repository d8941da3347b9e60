package com.branelor.app.filters

import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.scores.binding.AthleticsListItemBinding
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.ruralvista.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C6 from the app's start: the athletics screen's filter lists the section's sports; one picked and Done shows only that sport's games. */
@RunWith(RobolectricTestRunner::class)
class FiltersBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aPickedSportNarrowsTheAthleticsList() {
        val activity = Screens.start()
        activity.openSection("Ridge High School", "Athletics")
        val screen = Screens.shown<AthleticsFragment>(activity) { it.binding.rvAthletics.childCount >= 3 }

        Screens.tap(screen.binding.filterButtonLayout)
        val dialog = Screens.shown<FiltersBottomSheetDialog>(activity) { it.binding.chipGroup.childCount == 2 }
        val chips = (0 until dialog.binding.chipGroup.childCount).map { dialog.binding.chipGroup.getChildAt(it) as Chip }
        assertEquals(setOf("Football", "Basketball"), chips.map { it.text.toString() }.toSet())
        Screens.tap(chips.first { it.text == "Basketball" })
        Screens.tap(dialog.doneBinding.button)

        val list = screen.binding.rvAthletics
        val titles = {
            (0 until list.childCount).map { DataBindingUtil.getBinding<AthleticsListItemBinding>(list.getChildAt(it))!!.titleView.text.toString() }
        }
        Screens.await { list.childCount == 2 }
        assertEquals(listOf("Boys Basketball at Lakeside", "Ridge  vs  North"), titles())
        assertEquals("  1   " + activity.getString(R.string.team_sport_selected), screen.binding.filterSummary.text.toString())
    }
}
