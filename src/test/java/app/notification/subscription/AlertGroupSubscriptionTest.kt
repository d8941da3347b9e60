/*
 * Tests that MainActivityViewModel, taken from Hilt's factory, moves a registered device from
 * alert group 702 to 701 on the rule's backend. The singleton component comes from a Hilt entry
 * activity. The device is registered and joined to "Weather Closures" through raw OkHttp calls.
 * The device is then stored in NotificationGroupRepository, so the view model works on that device
 * id. After updateSubscriptions runs, the device's groups are read back from the backend. This
 * order matters: the device must exist on the server and in the repository before the view model
 * is asked.
 */
package app.notification.subscription

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed.collector.NotificationGroupRepository
import app.notification.DeviceState
import app.notification.NotificationGroup
import app.core.SuccessUiState
import com.branelor.app.main.activity.MainActivityViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C16: the main view model (from Hilt's factory) moves the registered device from one district alert group to another:
 * the dropped group is left (DELETE with the group in the path and the device in the query), the chosen one joined.
 */
@RunWith(RobolectricTestRunner::class)
class AlertGroupSubscriptionTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend
    /**
     * A plain OkHttp client reaches the backend directly, bypassing the app's APIs, for test setup
     * and for checking the result.
     */
    private val http = OkHttpClient()

    /**
     * The call runs synchronously and use closes the response. It fails if there is no body or if
     * the body is not a JSON object.
     */
    private fun call(request: Request) = http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * Reads the device's "groups" array as strings, so group ids are compared as text, such as
     * "702".
     */
    private fun groupsOf(deviceId: Long): List<String> =
        call(Request.Builder().url(backend.baseUrl() + "v1/devices/$deviceId.json").build())
            .getAsJsonArray("groups").map { it.asString }

    @Test
    fun theDeviceLeavesOneAlertGroupAndJoinsAnother() {
        // setup() takes the entry activity through its lifecycle, so its Hilt component exists
        // before it is read.
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        // a device the backend registered on group 702, stored as the app keeps its device
        val body = """{"uuid":"test-device","token":"push-token","platform":"android"}""".toRequestBody("application/json".toMediaType())
        // The new device's id is taken from data.id in the registration response.
        val deviceId = call(Request.Builder().url(backend.baseUrl() + "v1/devices.json?sku=ruralvista").post(body).build())
            .getAsJsonObject("data").get("id").asLong
        val group = """{"group":{"name":"Weather Closures"}}""".toRequestBody("application/json".toMediaType())
        // Posting the group by name with the device id in the query adds the device to that group,
        // which the next line checks is 702.
        call(Request.Builder().url(backend.baseUrl() + "v1/groups.json?device_id=$deviceId").post(group).build())
        // This precondition confirms the device starts in 702 only, so the final check shows a
        // real move.
        assertEquals(listOf("702"), groupsOf(deviceId))
        runBlocking {
            (graph.mainNotificationGroupRepository.get() as NotificationGroupRepository).upsertDevice(DeviceState(deviceId, true, 0))
        }
        // The view model comes from the activity's provider and uses the same component as the
        // repository above.
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]

        val weather = NotificationGroup(702, "Weather Closures", true, 966)
        val district = NotificationGroup(701, "District Alerts", false, 966)
        // The first list is the group left and the second the group joined: after the call, the
        // device should have left 702 and joined 701.
        val result = runBlocking { viewModel.updateSubscriptions(listOf(weather), listOf(district), false) }

        // The result's text is used as the failure message, so a non-success state is shown when
        // the assertion fails.
        assertTrue(result.toString(), result is SuccessUiState)
        assertEquals(listOf("701"), groupsOf(deviceId))
    }
}
