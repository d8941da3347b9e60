/*
 * Cleans and completes each loaded school's section list, then saves the schools and ensures at
 * least one is a favourite. Schools with a negative id or a blank token are skipped. The remaining
 * schools have their sections pruned and, depending on their settings, gain forms, home and
 * combined feed sections, each with a fresh random id. Schools left with no sections are dropped.
 * A failed load, or no school left at the end, returns an AppInitializer; otherwise the result is
 * Success(Unit).
 */
package app.submit.coroutines

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.School
import app.school.model.Section
import com.branelor.ruralvista.R
import java.util.Locale
import kotlin.random.Random
import app.resources.ResourceProvider

class SchoolSectionsBuilder(
  private val schools: SchoolsOrGroupsUseCase,
  private val resources: ResourceProvider,
) : RoomsInfoRepository {

  override suspend fun buildSections(): BaseInitializer {
    val result = schools.load()

    if (result !is Success) {
      return AppInitializer()
    }

    val validSchools = (result.result as List<School>).mapNotNull { school ->
      if (school.id < 0L || school.token.isBlank()) {
        return@mapNotNull null
      }

      val originalSections = school.sections

      // If the school already has a forms or combined feed section, the server's order is kept.
      // Otherwise sections are sorted by position.
      val supportsCombinedFeed = originalSections.any { section ->
        section.type == FeedType.FORMS_V2 || section.type == FeedType.COMBINED_FEED
      }

      val sections = if (supportsCombinedFeed) {
        originalSections
          .mapNotNull { section ->
            section.pruneSection()
          }.toMutableList()
      } else {
        originalSections.sortedBy { it.position }
          .mapNotNull { section ->
            section.pruneSection()
          }.toMutableList()
      }

      // ids holds every id already in use, so each newly generated id is checked against both
      // existing and just-added sections.
      val ids = sections.map { it.id }.toMutableList()

      val settings = school.settings

      if (settings.isFormsEnabled) {
        if (sections.none { it.type == FeedType.FORMS_V2 }) {
          val newId = nextFreeId(ids = ids)

          ids += newId

          // The forms section is appended at the end of the list with position -1.
          sections.add(
            element = Section(
              id = newId,
              name = resources.context.getString(R.string.forms_v2_section_name),
              icon = "forms_v2",
              filters = emptyList(),
              forms = "",
              type = FeedType.FORMS_V2,
              position = -1,
            )
          )
        }
      }

      if (settings.isHomeScreenEnabled) {
        if (sections.none { it.type == FeedType.HOME }) {
          val newId = nextFreeId(ids)

          ids += newId

          // Home is inserted at index 0 so it always comes first.
          sections.add(
            index = 0,
            element = Section(
              id = newId,
              name = resources.context.getString(R.string.home_section_name),
              icon = FeedType.HOME.name.lowercase(Locale.ROOT),
              filters = emptyList(),
              forms = "",
              type = FeedType.HOME,
              position = 0,
            ),
          )
        }
      }

      if (settings.isCombinedFeedEnabled) {
        if (sections.none { it.type == FeedType.COMBINED_FEED }) {
          val feedSection = sections.firstOrNull { s: Section ->
            s.type == FeedType.LIVE_FEED || s.type == FeedType.NEWS
          }

          val feedSectionId: Long? = feedSection?.id

          if (feedSectionId != null) {
            var combinedFeedId = feedSectionId

            var insertIndex = 0

            // Only with the home screen enabled is the combined feed placed at the first feed
            // section's index, and all live feed and news sections removed. Example: [Home, News,
            // Live] gives index 1 and leaves [Home], then becomes [Home, Combined], with the News
            // id reused. Without the home screen, the combined feed goes to index 0 and the feed
            // sections stay.
            if (settings.isHomeScreenEnabled) {
              insertIndex = sections.indexOfFirst { s: Section ->
                s.type == FeedType.LIVE_FEED || s.type == FeedType.NEWS
              }
              sections.removeAll {
                it.type == FeedType.LIVE_FEED || it.type == FeedType.NEWS
              }
            }

            // The feed section's id is reused only when no feed section remains
            if (sections.any { s: Section ->
                s.type == FeedType.LIVE_FEED || s.type == FeedType.NEWS
              }
            ) {
              // This case is reached when the feed sections were kept, so the first one's id is
              // still in use and a new id is drawn.
              combinedFeedId = nextFreeId(ids)

              ids += combinedFeedId
            }

            sections.add(
              index = insertIndex,
              element = Section(
                id = combinedFeedId,
                name = resources.context.getString(R.string.combined_feed_section_name),
                icon = FeedType.COMBINED_FEED.name.lowercase(Locale.ROOT),
                filters = emptyList(),
                forms = "",
                type = FeedType.COMBINED_FEED,
                position = -1,
              ),
            )
          }
        }
      }

      if (sections.isEmpty()) {
        null
      } else {
        // The original School instance is returned when its section list is unchanged, so no copy
        // is made.
        if (sections != school.sections) {
          school.copy(sections = sections)
        } else {
          school
        }
      }
    }

    if (validSchools.isEmpty()) {
      return AppInitializer()
    }

    // sortedBy is stable, so favourites move to the front while each group keeps its original
    // order.
    val sortedSchools = validSchools.sortedBy {
      if (it.isFavourite) -1 else 0
    }

    schools.saveSchools(sortedSchools)

    val noFavourite = sortedSchools.none { it.isFavourite }

    // The list is saved before the first school is marked as favourite, so the favourite is set on
    // a school that is already stored.
    if (noFavourite) {
      schools.setFavourite(
        sortedSchools.first().id,
        true,
      )
    }

    return Success(Unit)
  }

  companion object {
    /**
     * Drops sections with a negative id or an UNKNOWN or SETTINGS type. For the rest, it removes
     * filters with negative ids and orders the remaining filters by descending id. It returns the
     * same instance when the filter list is unchanged.
     */
    private fun Section.pruneSection(): Section? {
      if (id < 0L) {
        return null
      }

      val sectionType: FeedType = type

      if (sectionType == FeedType.UNKNOWN || sectionType == FeedType.SETTINGS) {
        return null
      }

      val originalFilters: List<Filter> = filters

      val validFilters = originalFilters.mapNotNull { it.pruneFilter() }

      // Sorting by the negated id gives descending order: ids 2, 7, 5 become 7, 5, 2.
      val sortedFilters = validFilters.sortedBy { -it.id }

      if (sortedFilters == originalFilters) {
        return this
      }

      return copy(filters = sortedFilters)
    }

    private fun Filter.pruneFilter(): Filter? {
      return if (id < 0L) {
        null
      } else {
        this
      }
    }

    /**
     * Draws random longs until one is not in ids; the caller must add the result to ids itself. A
     * drawn id may be negative.
     */
    private fun nextFreeId(ids: MutableList<Long>): Long {
      var candidate: Long

      do {
        candidate = Random.nextLong()
      } while (candidate in ids)

      return candidate
    }
  }
}
