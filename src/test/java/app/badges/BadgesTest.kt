package app.badges

import androidx.lifecycle.lifecycleScope
import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import com.branelor.app.home.ui.HomeFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G1 and G2 from the app's start, signed in as the seeded parent: the badges the server holds for the user load over
 * GraphQL, a badge raised on the server arrives over the badges socket, and opening the class's stream resets its count.
 */
@RunWith(RobolectricTestRunner::class)
class BadgesTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theServersBadgesLoadFollowTheSocketAndTheStreamResetsItsCount() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        val badges = activity.badgesNotifier
        // as MainSectionCollector does on the rooms side
        badges.subscribeScope(activity.lifecycleScope)
        fun stream() = badges.badges.value.firstOrNull { it.classId == "2041:c-math2" && it.type == BadgeType.STREAM }?.count
        Screens.await { stream() == 2 }
        assertEquals(2, stream())

        // a teacher's post raises the class's stream count; the update arrives over the socket
        var waited = 0
        Screens.await {
            if (waited++ % 25 == 0) raise("2041:c-math2", "stream")
            badges.lastBadge.value != null
        }
        assertEquals(BadgeType.STREAM, badges.lastBadge.value!!.type)
        assertEquals(badges.lastBadge.value!!.count, stream())

        // the class's stream opened from the rooms menu resets it, on the server and so over the socket
        activity.selectClass("u-student-1", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.STREAMS)
        Screens.shown<StreamsFragment>(activity)
        Screens.await { stream() == 0 }
        assertEquals(0, stream())
    }

    private fun raise(classId: String, type: String) {
        val request = Request.Builder().url(server.backend.baseUrl() + "_stub/badges/$classId/$type")
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }
}
