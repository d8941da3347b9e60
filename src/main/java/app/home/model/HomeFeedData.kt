/*
 * Converts the home section response of the API into what the home screen shows. The header comes
 * from the response's meta, and the combined feed, events and menus come from its home part, each
 * item mapped by its own converter below. Null fields become empty strings, 0 or false, so the UI
 * models carry no nulls. A missing home part gives three empty lists.
 */
package app.home.model

import app.events2.EventUi
import app.menu.Menu
import com.branelor.app.home.provider.api.models.EventResponse
import com.branelor.app.home.provider.api.models.HomeSectionResponse
import com.branelor.app.home.provider.api.models.MenuResponse
import documents2.shownDateAndTime

/** What the home screen shows for the current school: its header, combined feed, coming events and menus. */
data class HomeFeedData(
    val header: HomeHeader,
    val combinedList: List<CombinedFeed>,
    val events: List<EventUi>,
    val menus: List<Menu>,
)

/** The home screen's header: the school's name and logo. */
data class HomeHeader(val schoolName: String, val imageUrl: String)

fun HomeSectionResponse.toHomeFeedData() = HomeFeedData(
    header = HomeHeader(meta.schoolName.orEmpty(), meta.logoUrl.orEmpty()),
    combinedList = home?.combinedFeed.orEmpty().map { it.toCombinedFeed() },
    events = home?.events.orEmpty().map { it.toEventUi() },
    menus = home?.menus.orEmpty().map { it.toMenu() },
)

fun EventResponse.toEventUi(): EventUi {
    val start = formatted_start.orEmpty()
    // The start text is split once into a shown date and a time. The end text is split separately
    // below and only its date part is kept, so parsedTime always comes from the start.
    val (startDate, time) = shownDateAndTime(start)
    return EventUi(
        id = id ?: 0,
        title = title.orEmpty(),
        venue = venue.orEmpty(),
        description = description.orEmpty(),
        all_day = all_day ?: false,
        formatted_start = start,
        formatted_end = formatted_end.orEmpty(),
        latitude = latitude.orEmpty(),
        longitude = longitude.orEmpty(),
        startDate = startDate,
        endDate = shownDateAndTime(formatted_end.orEmpty()).first,
        parsedTime = time,
        customSectionId = custom_section_id ?: 0,
    )
}

/**
 * A menu without an id gets 0, so several such menus all share id 0.
 */
fun MenuResponse.toMenu() = Menu(
    id = id ?: 0,
    name = name.orEmpty(),
    breakfast = breakfast.orEmpty(),
    lunch = lunch.orEmpty(),
    dinner = dinner.orEmpty(),
    date = date.orEmpty(),
    month = month.orEmpty(),
    dayOfWeek = dayOfWeek.orEmpty(),
    dayOfMonth = dayOfMonth.orEmpty(),
)
