package com.branelor.pbis.behavior

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import app.ui.binding4.RewardItemLayoutBinding
import app.ui.binding4.StudentNoteLayoutBinding
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D11, D12 from the app's start: with Leo's Math 2 chosen, the behaviour tab shows the class's rewards, and its notes tab the teacher's notes about Leo. */
@RunWith(RobolectricTestRunner::class)
class BehaviorFragmentTest {

    @get:Rule
    val server = BackendRule()

    private fun openBehavior(): Pair<MainActivity, BehaviorFragment> {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        activity.navigateTo(NavigationTab.BEHAVIOR.destinationId, null)
        return activity to Screens.shown<BehaviorFragment>(activity)
    }

    private inline fun <reified F> BehaviorFragment.page(): F {
        Screens.await { childFragmentManager.fragments.any { it is F && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun <B : androidx.databinding.ViewDataBinding> RecyclerView.rows(): List<B> {
        Screens.await { childCount > 0 }
        return (0 until childCount).map { DataBindingUtil.getBinding<B>(getChildAt(it))!! }
    }

    @Test
    fun theBehaviorTabShowsTheStudentAndTheClassRewards() {
        val (_, behavior) = openBehavior()
        val overview = behavior.page<StudentOverviewFragment>()

        val rewards = overview.binding.rewardsList.rows<RewardItemLayoutBinding>()
        assertEquals(listOf("Line leader", "Extra recess"), rewards.map { it.rewardName.text.toString() })
        Screens.await { behavior.binding.titleView.text.isNotEmpty() }
        assertEquals("Leo Lopez", behavior.binding.titleView.text.toString())
    }

    @Test
    fun theNotesTabShowsTheTeachersNotesAboutTheStudent() {
        val (_, behavior) = openBehavior()
        behavior.binding.tabs.getTabAt(1)!!.select()
        val notes = behavior.page<StudentNotesFragment>()

        val rows = notes.binding.notesList.rows<StudentNoteLayoutBinding>()
        assertEquals(listOf("Leo helped a classmate with regrouping today."), rows.map { it.noteText.text.toString() })
    }
}
