/*
 * Seeds four games, opens Ridge High School's Athletics section from the start, and drives the
 * list's filter sheet. The sheet offers one chip for each distinct sport in the games. Football is
 * picked and then cleared through the sheet's action button. Basketball is then picked and
 * confirmed with Done, which narrows the list to two games. Last, the game with no place is
 * expanded to check which buttons it offers.
 */
package com.branelor.app.filters

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.media.PublicSections.day
import app.media.PublicSections.game
import app.scores.binding.AthleticsListItemBinding
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.ruralvista.R
import com.google.android.material.chip.Chip
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.chip.MaterialButtonChipBinding

/** C6 from the app's start: the athletics screen's filter sheet, titled, lists the section's sports; a pick's clear unpicks it; one picked and Done shows only that sport's games from today on. */
@RunWith(RobolectricTestRunner::class)
class FiltersBottomSheetDialogTest {

    /** Ridge High School's games: yesterday's and today's on, the last with no place. */
    @get:Rule
    val server = BackendRule { seed ->
        seed.add("scores_schedules", JsonArray().apply {
            add(game(33101, "Varsity Football at Valley", "9021", day(1), "Valley Field"))
            // Only this game falls before today, so it is the one Basketball game the narrowed
            // list drops.
            add(game(33102, "Boys Basketball at Lakeside", "9022", day(-1), "Lakeside HS"))
            add(game(33103, "Girls Basketball at Lakeside", "9022", day(1), "Lakeside HS"))
            // This game has an empty place and a pair of team names; its title appears as "Ridge
            // vs  North" in the check below.
            add(game(33104, "Ridge vs. North", "9022", day(2), "", "Ridge" to "North"))
        })
    }

    @Test
    fun aPickedSportNarrowsTheAthleticsList() {
        val activity = Screens.start()
        activity.openSection("Ridge High School", "Athletics")
        // All four seeded games are counted before any filter, including yesterday's.
        val screen = Screens.shown<AthleticsFragment>(activity) { (it.binding.rvAthletics.adapter?.itemCount ?: 0) == 4 }

        Screens.tap(screen.binding.filterButtonLayout)
        // Two chips: Football comes from one game, and Basketball from three games collapsed into
        // one chip.
        val dialog = Screens.shown<FiltersBottomSheetDialog>(activity) { it.binding.chipGroup.childCount == 2 }
        val chips = (0 until dialog.binding.chipGroup.childCount).map { dialog.binding.chipGroup.getChildAt(it) as Chip }
        assertEquals(setOf("Football", "Basketball"), chips.map { it.text.toString() }.toSet())
        assertEquals("Filters", dialog.binding.root.findViewById<TextView>(R.id.textView3).text.toString())

        // a pick offers its clear, which unpicks it
        val clear = (dialog.binding as MaterialButtonChipBinding).actionButton
        Screens.tap(chips.first { it.text == "Football" })
        assertEquals("Clear filter", clear.text.toString())
        Screens.tap(clear)
        // The clear hides only after its tap has been handled, so the check waits for it.
        Screens.await { !clear.isShown }
        assertFalse(clear.isShown)
        assertNull(dialog.viewModel.selectedFilter.value)
        assertFalse(chips.any { it.isChecked })

        Screens.tap(chips.first { it.text == "Basketball" })
        assertEquals("Done", dialog.doneBinding.button.text.toString())
        Screens.tap(dialog.doneBinding.button)

        val list = screen.binding.rvAthletics
        // Basketball from today on keeps 33103 and 33104: 33101 is football, and 33102 is dated
        // day(-1).
        Screens.await { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Girls Basketball at Lakeside", "Ridge  vs  North"),
            Screens.rows(list) { DataBindingUtil.getBinding<AthleticsListItemBinding>(it)!!.titleView.text.toString() })
        // The summary counts the one picked sport, with the exact spacing asserted.
        assertEquals("  1   " + activity.getString(R.string.team_sport_selected), screen.binding.filterSummary.text.toString())

        // the game with no place, opened, offers no directions
        val game = DataBindingUtil.getBinding<AthleticsListItemBinding>(Screens.row(list, 1))!!
        // Row 1 is 33104, the game with no place; tapping it expands the row, and the wait is for
        // its favorite layout to show.
        Screens.tap(game.root)
        Screens.await { game.favoriteLayout.isShown }
        // The buttons are read in the order three, one, two, and only the shown ones are kept, so
        // no directions button appears.
        assertEquals(listOf("Share", "Add to calendar"), listOf(game.buttonThree, game.buttonOne, game.buttonTwo).filter { it.isShown }.map { it.text.toString() })
    }
}
