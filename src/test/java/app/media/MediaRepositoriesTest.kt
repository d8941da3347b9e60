/*
 * Runs the public-section repositories against the rule's backend and checks what each one
 * returns. The rule's seed callback first adds three events to the seed's "events" array. One Gson
 * Retrofit, built before each test on the backend's base URL, creates the API each repository
 * needs. Each test then calls a fetch or load method with paging, section and filter arguments,
 * and casts Success.value to the section's model. Several repositories share ResponseMapper or a
 * pagination holder around PageNumberParser. Unknown section or school ids are checked to come
 * back as Failure rather than as an empty result. This class runs as a plain JUnit test, without
 * Robolectric.
 */
package app.media

import app.di.BackendRule
import app.athletics2.AthleticsScoreRepository
import app.coroutines.loader.NewsRepository
import app.dining.DiningRepository
import app.events.api.EventsApi
import app.livefeed.LiveFeedApi
import app.livefeed.LiveFeedPagination
import app.livefeed.model.LiveFeedList
import app.livefeed.repository.LiveFeedRepository
import app.menu.Menus
import app.news.NewsArticles
import app.news.network.NewsArticlesService
import app.organization.InitOrganizationUseCase
import app.pages.PagesRemoteLoader
import app.pages.api.PagesApi
import app.pages.model.PageItem
import app.pagination.PageNumberParser
import athletics.ScoreSchedules
import athletics2.AthleticsPaginationHolder
import athletics2.ScoresScheduleApi
import eventmodel.EventsPage
import events.EventsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import remote.api.MenusApi
import remote.api.ResponseMapper
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** C3, C4, C5, C6, C8 and the pages: a section's live feed, news, events, athletics scores, dining menus and pages from the replacement backend. */
class MediaRepositoriesTest {

    /** The events section's own rows under a filter of their own (9013), out of date order. */
    @get:Rule
    val server = BackendRule { seed ->
        listOf(PublicSections.event(32201, "Book Swap", "2030-01-10", "9013"), PublicSections.event(32202, "Old Fair", "2029-12-01", "9013"),
            PublicSections.event(32203, "Art Night", "2030-01-03", "9013")).forEach { seed.getAsJsonArray("events").add(it) }
    }
    /**
     * The getter reads server.backend on each access, so it always returns the rule's current
     * backend.
     */
    private val backend get() = server.backend
    private lateinit var retrofit: Retrofit

    /**
     * A new Retrofit is built before each test, so no client state carries over between tests.
     */
    @Before
    fun setUp() {
        retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Test
    fun liveFeedPostsWithTheirImages() = runBlocking {
        // The arguments are page 1, page size 10, section 1012 and no filter; the feed should hold
        // its two posts.
        val repository = LiveFeedRepository(retrofit.create(LiveFeedApi::class.java), LiveFeedPagination(PageNumberParser))
        val feed = (repository.fetchLiveFeed(1, 10, 1012, null) as Success).value as LiveFeedList
        assertEquals(2, feed.liveFeed.size)
        assertEquals("Snow day art in Room 12!", feed.liveFeed.first().status)
        // Image URLs must begin with the backend's base URL, so the images point at the same
        // server.
        assertTrue(feed.liveFeed.first().liveFeedImages.all { it.url.startsWith(backend.baseUrl()) })
    }

    @Test
    fun newsArticlesOfASectionAndItsFilter() = runBlocking {
        val repository = NewsRepository(retrofit.create(NewsArticlesService::class.java), ResponseMapper(PageNumberParser))
        val all = (repository.fetchArticles(1, 10, 1011, null) as Success).value as NewsArticles
        // With filter 9001, section 1011 returns a non-empty subset of its three articles, and
        // that subset includes the concert article.
        val filtered = (repository.fetchArticles(1, 10, 1011, 9001) as Success).value as NewsArticles
        assertEquals(3, all.articles.size)
        assertTrue(filtered.articles.isNotEmpty() && filtered.articles.size < all.articles.size)
        assertTrue(filtered.articles.any { it.title == "Winter Concert on December 17" })
        // An unknown section id fails instead of returning an empty page.
        assertTrue(repository.fetchArticles(1, 10, 424242, null) is Failure)
    }

    @Test
    fun eventsFromADateOnInDateOrder() = runBlocking {
        val repository = EventsRepository(retrofit.create(EventsApi::class.java), ResponseMapper(PageNumberParser))
        // Only the rows seeded above match filter 9013. From 2030-01-01 on, Old Fair (2029-12-01)
        // is left out. Art Night (2030-01-03) then comes before Book Swap (2030-01-10), even
        // though they were seeded in the opposite order.
        val page = (repository.fetchEvents(1013, 9013, "2030-01-01", 1, 10) as Success).value as EventsPage
        assertEquals(listOf("Art Night", "Book Swap"), page.events.map { it.title })
    }

    @Test
    fun pagesOfASchoolSection() = runBlocking {
        val loader = PagesRemoteLoader(retrofit.create(PagesApi::class.java), InitOrganizationUseCase())
        // Section 1018 loads for school 101, and its pages keep the order the backend lists them
        // in.
        val pages = (loader.loadPages(101, 1018) as Success).value as List<*>
        assertEquals(listOf("Our Mission", "Bell Schedule", "Handbook"), pages.map { (it as PageItem).name })
        // The same section under school 102 fails, so the school id is part of the lookup.
        assertTrue(loader.loadPages(102, 1018) is Failure)
    }

    @Test
    fun diningMenusOfAQuery() = runBlocking {
        val repository = DiningRepository(retrofit.create(MenusApi::class.java), ResponseMapper(PageNumberParser))
        // With the second argument set to 1, section 1015 returns three menus with lunches; with
        // 2, it returns one menu whose breakfast is checked.
        val menus = (repository.fetchMenus(1015, 1, 1, 10) as Success).value as Menus
        assertEquals(listOf("Chicken tacos, black beans", "Spaghetti, green beans", "Turkey sandwich, tomato soup"), menus.menus.map { it.lunch })
        assertEquals(listOf("Breakfast burrito"), ((repository.fetchMenus(1015, 2, 1, 10) as Success).value as Menus).menus.map { it.breakfast })
    }

    @Test
    fun athleticsScoresAndSchedules() = runBlocking {
        val repository = AthleticsScoreRepository(retrofit.create(ScoresScheduleApi::class.java), AthleticsPaginationHolder(PageNumberParser))
        // The last two arguments are null filters, so all three of section 1022's games and events
        // come back.
        val scores = (repository.fetchScoreSchedules(1, 10, 1022, null, null) as Success).value as ScoreSchedules
        assertEquals(3, scores.scoresSchedules.size)
        val football = scores.scoresSchedules.single { it.title == "Varsity Football vs. Valley" }
        // Comparing the pair checks the home team and the home score in one assertion.
        assertEquals("Ridge" to "28", football.homeTeam to football.homeScore)
    }
}
