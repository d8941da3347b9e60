/*
 * Checks the e-signature e-mail view model on its own, outside any screen. The view model is made
 * from a bare entry activity, asked to send a code for a form, and then handed the code read back
 * from the backend's outbox. Results arrive as LiveData events read with take(), which give their
 * value once and null after that, as the first test shows. The await helper idles the main looper
 * between reads, so work posted to the main thread runs before each check.
 */
package com.branelor.media.sytalix.details

import app.di.BackendRule
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelMapTest
import com.google.gson.JsonParser
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** B8: the e-signature e-mail check sends a one-time code to the address and accepts it back, once. */
@RunWith(RobolectricTestRunner::class)
class ESignatureEmailValidationViewModelTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend
    private lateinit var viewModel: ESignatureEmailValidationViewModel

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[ESignatureEmailValidationViewModel::class.java]
    }

    /**
     * Polls read every 20 ms for up to 10 000 ms, idling the main looper before each read, and
     * returns the first non-null value. If read stays null the whole time, the helper throws an
     * AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun sentCode(email: String): String {
        val outbox = JsonParser.parseString(URL(backend.baseUrl() + "_stub/outbox").readText()).asJsonArray
        // last picks the newest message sent to that address, so after several sends the latest
        // code wins. If no message went to the address, last throws.
        return outbox.map { it.asJsonObject }.last { it["to"].asString == email }["code"].asString
    }

    @Test
    fun theMailedCodeValidatesTheAddress() {
        viewModel.sendCode("parent@example.com", "f7c1a2")
        assertEquals(true, await { viewModel.codeSent.value }.take())

        viewModel.verifyCode(sentCode("parent@example.com"))
        val validated = await { viewModel.validated.value }
        assertEquals(true, validated.take())
        assertEquals(null, validated.take())
    }

    @Test
    fun aWrongCodeIsRefused() {
        viewModel.sendCode("parent@example.com", "f7c1a2")
        assertNotNull(await { viewModel.codeSent.value })

        // Chooses a code that cannot match: 000000, unless that happens to be the sent code, in
        // which case 999999.
        viewModel.verifyCode("000000".takeIf { it != sentCode("parent@example.com") } ?: "999999")
        assertEquals(false, await { viewModel.validated.value }.take())
    }

    @Test
    fun anUnknownFormSendsNoCode() {
        viewModel.sendCode("parent@example.com", "no-such-form")
        assertEquals(false, await { viewModel.codeSent.value }.take())
    }
}
