/*
 * Checks that MessageRepository loads client 49's product subscriptions from the rule's backend
 * once and serves them from SubscriptionMemoryCache afterwards. A SubscriptionsApi built on the
 * backend feeds SubscriptionRepository. A SubscriptionCacheStore wraps the memory cache, which the
 * test also inspects directly. The backend is closed mid-test, so the second load can succeed only
 * from the cache.
 */
package app.repository

import app.di.BackendRule
import app.cache2.SubscriptionCacheStore
import app.cache2.SubscriptionMemoryCache
import app.organization.OrganizationMapper
import app.subscriptions.Subscriptions
import app.subscriptions2.SubscriptionRepository
import app.subscriptions3.SubscriptionsApi
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A3: the client's product subscriptions load from the server once, then come from the memory cache. */
class MessageRepositoryTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    /**
     * The backend is closed here and also inside the test before its second load.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun subscriptionsLoadOnceThenComeFromTheCache() = runBlocking {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(SubscriptionsApi::class.java)
        // The test keeps this cache reference so it can check what the repository stored in it.
        val cache = SubscriptionMemoryCache()
        val repository = MessageRepository(SubscriptionRepository(api, OrganizationMapper()), SubscriptionCacheStore(cache))

        val loaded = repository.loadSubscriptions(49)
        assertTrue(loaded is Success)
        val subscriptions = (loaded as Success).value as Subscriptions
        assertTrue(subscriptions.mediaSubscription.isEnabled)
        assertTrue(subscriptions.roomsSubscription.isEnabled)
        // The rooms settings map holds "flagged_messages" as true.
        assertEquals(true, subscriptions.roomsSubscription.settings["flagged_messages"])
        // The first load must leave the same Subscriptions in the memory cache.
        assertEquals(subscriptions, cache.subscriptions)

        // once stored, the subscriptions are not fetched again
        backend.close()
        // With the backend closed, this load can only come from the cache, and it must equal the
        // first result.
        assertEquals(subscriptions, (repository.loadSubscriptions(49) as Success).value)
    }
}
