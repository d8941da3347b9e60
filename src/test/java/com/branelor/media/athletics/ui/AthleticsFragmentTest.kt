package com.branelor.media.athletics.ui

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.scores.binding.AthleticsListItemBinding
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

/** C6 from the app's start: the athletics section opens on the athletics screen, which lists the section's served scores and schedules; a game's card, opened, shows its actions, and its add-to-calendar button opens the calendar with it. */
@RunWith(RobolectricTestRunner::class)
class AthleticsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theAthleticsScreenListsTheSectionsGames() {
        val activity = Screens.start()
        activity.openSection("Ridge High School", "Athletics")
        val screen = Screens.shown<AthleticsFragment>(activity) { it.binding.rvAthletics.childCount >= 3 }

        assertEquals(R.id.athleticsFragment, activity.navController.currentDestination?.id)
        val list = screen.binding.rvAthletics
        val games = (0 until list.childCount).map { DataBindingUtil.getBinding<AthleticsListItemBinding>(list.getChildAt(it))!! }
        // a played game shows its score, an event its title, an upcoming game its two teams
        assertEquals(listOf("28", "21"), listOf(games[0].homeScoreView.text.toString(), games[0].awayScoreView.text.toString()))
        assertEquals(View.VISIBLE, games[0].homeScoreView.visibility)
        assertEquals("Boys Basketball at Lakeside", games[1].titleView.text.toString())
        assertEquals("Ridge  vs  North", games[2].titleView.text.toString())
        assertEquals(View.GONE, games[2].homeScoreView.visibility)
        assertEquals(View.GONE, screen.binding.noAthletics.visibility)

        // a closed card shows no actions; opened, its actions read what they do
        val buttons = { game: AthleticsListItemBinding -> listOf(game.buttonThree, game.buttonOne, game.buttonTwo).filter { it.isShown }.map { it.text.toString() } }
        assertEquals(emptyList<String>(), buttons(games[1]))
        Screens.tap(games[1].root)
        Screens.await { games[1].favoriteLayout.isShown }
        assertEquals(listOf("Share", "Add to calendar", "Directions"), buttons(games[1]))

        // a game's add-to-calendar button hands the calendar its title, place and start (served as 2026-12-15T18:30:00)
        Screens.tap(games[1].buttonOne)
        val insert = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Boys Basketball at Lakeside" to "Lakeside HS", insert.getStringExtra("title") to insert.getStringExtra("eventLocation"))
        assertEquals(GregorianCalendar(2026, Calendar.DECEMBER, 15, 18, 30).timeInMillis, insert.getLongExtra("beginTime", 0))
    }
}
