package app.badges

import androidx.core.view.isVisible
import app.core.EncryptedPrefs
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.switchToClasses
import com.branelor.app.home.ui.HomeFragment
import app.di.signInOnScreen
import app.di.pick
import app.di.texts
import app.di.Screens.openMenu
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.core.ui.customviews.BadgeView
import com.google.gson.JsonObject
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G1 and G2 from the app's start, signed in on the log-in screen as the seeded parent Kim: the log-in's state starts the
 * badges subscription (MainSectionCollector), a badge raised on the server arrives over the socket and the bottom bar's
 * classroom badge shows the user's total, and the class's stream opened resets its count.
 */
@RunWith(RobolectricTestRunner::class)
class BadgesTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theServersBadgesArriveOverTheSocketAndTheStreamResetsItsCount() {
        val activity = signInOnScreen("kim.nguyen@ruralvista.example", "Maple-2026")
        val badge = activity.binding.velvoRioBadgeView

        // new posts in the class's stream raise the server's count; it arrives over the socket once it listens, and the
        // bottom bar's classroom badge shows Kim's counts (MainActivityViewModel.totalUnreadCount)
        var waited = 0
        Screens.await {
            if (waited++ % 25 == 0) raise("stream")
            badge.isVisible && serverCount("stream") > 0 && badge.badgeCount == serverTotal()
        }
        assertEquals(serverTotal().toString(), badge.text.toString())

        // new classwork shows in the count
        raise("classwork")
        Screens.await { badge.badgeCount == serverTotal() && serverCount("classwork") >= 3 }
        assertEquals(serverTotal().toString(), badge.text.toString())

        // back on the school's side, then the class's stream opened again: its count is reset, on the server and on the badge
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<HomeFragment>(activity)
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<StreamsFragment>(activity)
        Screens.await { serverCount("stream") == 0 && badge.badgeCount == serverTotal() }
        assertEquals(0, serverCount("stream"))
        assertEquals(serverCount("classwork").toString(), badge.text.toString())
    }

    /** G1: after a sign-in the rooms menu's class rows and the picked class's tab rows show the server's counts, and the bar its total. */
    @Test
    fun theMenuRowsAndTheBarShowTheServersCountsAfterSignIn() {
        val activity = signInOnScreen()
        activity.openMenu()
        val menu = Screens.shown<VelvoRioFragment>(activity) { it.binding.rvVelvoRioWardsSelector.childCount == 2 }.binding
        Screens.tap(menu.rvVelvoRioWardsSelector.getChildAt(1))
        Screens.tap(menu.tvVelvoRioSelectClassDropdownTitle)
        val classes = menu.rvVelvoRioClassSelector
        val counts = { listOf("2041:c-math2", "2042:c-read2").map { c -> listOf("classwork", "stream", "messages").sumOf { serverCount(it, "u-parent-1", c) } } }
        Screens.await { classes.texts() == listOf("Math 2", "Reading 2") && classes.counts() == counts() }
        assertEquals(counts(), classes.counts())
        assertTrue(counts()[0] > 0)
        assertEquals(serverTotal("u-parent-1"), activity.binding.velvoRioBadgeView.badgeCount)

        Screens.tap(classes.getChildAt(0))
        val tabs = menu.rvVelvoRioClassFeatureSelector
        Screens.await { tabs.texts().contains("Classwork") && tabs.counts()[tabs.texts().indexOf("Streams")] == serverCount("stream", "u-parent-1") }
        assertEquals(listOf("stream", "classwork", "messages").map { serverCount(it, "u-parent-1") },
            listOf("Streams", "Classwork", "Messages").map { tabs.counts()[tabs.texts().indexOf(it)] })
    }

    /** G2: another class picked while the stream shows: the picked class's stream count is reset on the server. */
    @Test
    fun anotherClassPickedWhileTheStreamShowsResetsItsCount() {
        val activity = signInOnScreen()
        assertEquals(2, serverCount("stream", "u-parent-1"))
        activity.pick(1, "Math 2", "Streams")
        Screens.await { serverCount("stream", "u-parent-1") == 0 }
        assertEquals(0, serverCount("stream", "u-parent-1"))
    }

    /** A list's rows' counts, as their badges show them (none shown: 0). */
    private fun RecyclerView.counts() = (0 until childCount).map {
        ((getChildAt(it) as ViewGroup).getChildAt(1) as BadgeView).let { badge -> if (badge.isShown) badge.text.toString().toInt() else 0 }
    }

    private val http = OkHttpClient()

    private fun raise(type: String) {
        val request = Request.Builder().url(server.backend.baseUrl() + "_stub/badges/2041:c-math2/$type")
            .post(ByteArray(0).toRequestBody()).build()
        http.newCall(request).execute().close()
    }

    /** The signed-in [user]'s count of [type] for [classId] (Kim's Math 2 unless named), as the badges service holds it. */
    private fun serverCount(type: String, user: String = "u-parent-2", classId: String = "2041:c-math2"): Int =
        serverBadges(user)[classId].asJsonObject[type].asInt

    /** The signed-in [user]'s counts of all classes and kinds, as the badges service holds them. */
    private fun serverTotal(user: String = "u-parent-2") =
        serverBadges(user).entrySet().sumOf { c -> c.value.asJsonObject.entrySet().sumOf { it.value.asInt } }

    private fun serverBadges(user: String): JsonObject {
        val token = EncryptedPrefs(org.robolectric.RuntimeEnvironment.getApplication()).getString("user_token", null)
        val body = """{"query":"query getUserBadges { getUserBadges { badges } }","variables":{"user_id":"$user"}}"""
        val request = Request.Builder().url(server.backend.baseUrl() + "graphql").header("Authorization", token!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = JsonParser.parseString(http.newCall(request).execute().body!!.string()).asJsonObject
        return JsonParser.parseString(answer["data"].asJsonObject["getUserBadges"].asJsonObject["badges"].asString).asJsonObject
    }
}
