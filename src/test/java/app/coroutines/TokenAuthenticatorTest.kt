package app.coroutines

import app.auth.session.AuthRepository
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.di.startLoggedIn
import com.branelor.app.home.ui.HomeFragment
import app.rooms.wards.WardRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B: a request the backend refuses for a token it no longer holds (401) is sent again with a token traded for the stored refresh token. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aRequestRefusedForAStaleTokenIsSentAgainWithARefreshedOne() {
        startLoggedIn()
        val graph = Screens.graph()
        val auth = graph.authRepository.get() as AuthRepository
        val wards = graph.wardRepository.get() as WardRepository
        val stale = auth.getUserToken()!!
        // the session is renewed elsewhere: the backend revokes the old token, which the app still sends
        runBlocking { auth.refreshSession().first() }
        auth.saveUserToken(stale)

        runBlocking { wards.refreshAppData() }

        assertTrue(wards.wardList.value.isNotEmpty())
        assertNotEquals(stale, auth.getUserToken())
        assertEquals(3, auth.getUserToken()!!.split(".").size)
    }

    /** B5 from the start: once the backend holds neither the user's token nor its refresh token, the next call's refused refresh logs the user out to the public side. */
    @Test
    fun aRefusedRefreshLogsTheUserOutToThePublicSide() {
        val activity = signInOnScreen()
        val auth = Screens.graph().authRepository.get() as AuthRepository
        val stale = auth.getUserToken()!! to auth.refreshTokenFlow.value
        // the session is renewed elsewhere: the backend revokes both tokens, which the app still holds
        runBlocking { auth.refreshSession().first() }
        auth.saveUserToken(stale.first)
        auth.saveRefreshToken(stale.second)

        activity.pick(null, null, "Classwork")
        Screens.shown<HomeFragment>(activity)
        assertEquals("", auth.getUserToken())
    }
}
