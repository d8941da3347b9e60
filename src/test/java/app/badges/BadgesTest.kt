package app.badges

import androidx.core.view.isVisible
import app.core.EncryptedPrefs
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.switchToClasses
import com.branelor.app.home.ui.HomeFragment
import app.di.signInOnScreen
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G1 and G2 from the app's start, signed in on the log-in screen as the seeded parent Kim: the log-in's state starts the
 * badges subscription (MainSectionCollector), a badge raised on the server arrives over the socket and shows on the
 * bottom bar's classroom badge (ActivityEventHandler's case 5), and the class's stream opened resets its count.
 */
@RunWith(RobolectricTestRunner::class)
class BadgesTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theServersBadgesArriveOverTheSocketAndTheStreamResetsItsCount() {
        val activity = signInOnScreen("kim.nguyen@ruralvista.example", "Maple-2026")
        val badge = activity.binding.velvoRioBadgeView

        // new classwork raises the server's count (2 held for Kim's class); it arrives over the socket once it listens
        var waited = 0
        Screens.await {
            if (waited++ % 25 == 0) raise("classwork")
            badge.isVisible
        }
        assertTrue(badge.badgeCount >= 3)
        Screens.await { badge.badgeCount == serverCount("classwork") }
        assertEquals(serverCount("classwork").toString(), badge.text.toString())

        // a new post in the class's stream shows its count
        raise("stream")
        Screens.await { badge.text.toString() == "1" }
        assertEquals(1, serverCount("stream"))
        assertEquals("1", badge.text.toString())

        // back on the school's side, then the class's stream opened again: its count is reset, on the server and on the badge
        activity.binding.notificationsSwitch.performClick()
        Screens.shown<HomeFragment>(activity)
        activity.binding.notificationsSwitch.performClick()
        Screens.shown<StreamsFragment>(activity)
        Screens.await { !badge.isVisible }
        assertEquals(0, serverCount("stream"))
        assertFalse(badge.isVisible)
    }

    private val http = OkHttpClient()

    private fun raise(type: String) {
        val request = Request.Builder().url(server.backend.baseUrl() + "_stub/badges/2041:c-math2/$type")
            .post(ByteArray(0).toRequestBody()).build()
        http.newCall(request).execute().close()
    }

    /** Kim's count of [type] for the class, as the badges service holds it. */
    private fun serverCount(type: String): Int {
        val token = EncryptedPrefs(org.robolectric.RuntimeEnvironment.getApplication()).getString("user_token", null)
        val body = """{"query":"query getUserBadges { getUserBadges { badges } }","variables":{"user_id":"u-parent-2"}}"""
        val request = Request.Builder().url(server.backend.baseUrl() + "graphql").header("Authorization", token!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = JsonParser.parseString(http.newCall(request).execute().body!!.string()).asJsonObject
        val badges = answer["data"].asJsonObject["getUserBadges"].asJsonObject["badges"].asString
        return JsonParser.parseString(badges).asJsonObject["2041:c-math2"].asJsonObject[type].asInt
    }
}
