package com.branelor.pbis.behavior

import app.di.openRoomsMenu
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.di.texts
import app.ui.binding4.RewardItemLayoutBinding
import app.ui.binding4.StudentNoteLayoutBinding
import app.ui.binding4.TimeAgoLayoutBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D11, D12 from the app's start: with Leo's Math 2 chosen in the rooms menu, its Behavior tab (there while the client's
 * behavior subscription turns enabled_behavior on) shows the class's rewards, and its notes tab the teacher's notes about Leo,
 * which a parent answers in the teacher's thread.
 */
@RunWith(RobolectricTestRunner::class)
class BehaviorFragmentTest {

    @get:Rule
    val server = BackendRule()


    /** The rooms menu with Leo's Math 2 chosen: its class tabs. */
    private fun MainActivity.math2Tabs(): RecyclerView {
        val menu = openRoomsMenu()
        Screens.tap(menu.binding.rvVelvoRioWardsSelector.getChildAt(1))
        Screens.tap(menu.binding.tvVelvoRioSelectClassDropdownTitle)
        val classes = menu.binding.rvVelvoRioClassSelector
        Screens.await { classes.childCount == 2 }
        Screens.tap(classes.getChildAt(classes.texts().indexOf("Math 2")))
        val tabs = menu.binding.rvVelvoRioClassFeatureSelector
        // Math 2's tabs in place of the signed-in class's (Math 2 alone has materials)
        Screens.await { menu.binding.tvVelvoRioSelectClassDropdownTitle.text.toString() == "Math 2" && tabs.texts().contains("Materials") }
        return tabs
    }

    private fun openBehavior(): Pair<MainActivity, BehaviorFragment> {
        val activity = signInOnScreen()
        val tabs = activity.math2Tabs()
        Screens.tap(tabs.getChildAt(tabs.texts().indexOf("Behavior")))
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

    /** D12: the notes tab shows the teacher's note about Leo; a reply sent from the opened note (notes as messages, on for parents) reaches the teacher's thread, which opens. */
    @Test
    fun theNotesTabShowsTheTeachersNoteWhoseReplyOpensTheirThread() {
        val (activity, behavior) = openBehavior()
        behavior.binding.tabs.getTabAt(1)!!.select()
        val list = behavior.page<StudentNotesFragment>().binding.notesList
        val row = list.rows<StudentNoteLayoutBinding>().single()
        assertEquals("Leo helped a classmate with regrouping today.", row.noteText.text.toString())

        // the newest note opens expanded (StudentNotesLoader), its reply field shown: no expand icon to tap
        Screens.await { list.rows<StudentNoteLayoutBinding>().single().replyGroup.visibility == View.VISIBLE }
        val note = list.rows<StudentNoteLayoutBinding>().single()
        assertEquals(listOf("Reply to the teacher", "Cancel", "Send"), listOf(note.messageInput.hint, note.cancelButton.text, note.sendButton.text).map { it.toString() })
        note.messageInput.setText("Thank you, we will practise at home.")
        Screens.tap(note.sendButton)

        assertEquals("thread-1", Screens.shown<MessagesThreadFragment>(activity).navArgs.thread?.id)
        val sent = runBlocking {
            ((Screens.graph().chatThreadRepository.get() as ChatThreadRepository).fetchMessages("thread-1", null, 0, null) as SuccessUiState)
                .let { (it.data as ChatThreadMessagesList).messages.first().content }
        }
        assertEquals("Thank you, we will practise at home.", sent)
    }

    /** The activity log tab lists Leo's points, newest first, each at its time of day. */
    @Test
    fun theActivityLogTabListsTheStudentsPoints() {
        val (_, behavior) = openBehavior()
        behavior.binding.tabs.getTabAt(2)!!.select()
        val rows = behavior.page<BehaviorActivityLogFragment>().binding.activityList.rows<TimeAgoLayoutBinding>()
        assertEquals(listOf("Lost 1 points", "Earned 1 points", "Earned 1 points"), rows.map { it.primaryText.text.toString() })
        assertEquals("Off task", rows[0].secondaryText.text.toString())
        assertTrue(rows[0].timeAgo.text.toString(), rows[0].timeAgo.text.endsWith("Dec 3 2026 at 10:00 AM"))
    }

    @Test
    fun theBehaviorTabStaysHiddenWhereTheClientsSettingIsOff() {
        val seed = BackendRule.seedWith { data ->
            data.getAsJsonObject("client").getAsJsonArray("subscriptions").map { it.asJsonObject }
                .first { it["name"].asString == "behavior" }["settings"].asJsonArray[0].asJsonObject.addProperty("is_enabled", false)
        }
        SchoolBackend.start(0, seed).use { backend ->
            BackendRoute.pointAt(backend.baseUrl())
            val tabs = signInOnScreen().math2Tabs()
            assertEquals(listOf("Streams", "Classwork", "Materials", "Messages", "Class info"), tabs.texts())
        }
    }
}
