/*
 * Loads dining menus from MenusApi and turns each response into a Result. Both methods call
 * getMenus and return Failure(UnknownFailure) on a thrown exception, an unsuccessful response or a
 * missing body. On success they map the response meta into a Disclaimer through ResponseMapper.
 * fetchMenus also builds Menu objects with display date parts and a last page number, and no state
 * is kept between calls.
 */
package app.dining

import extensions.orZeroLong
import app.core.parseDate
import java.util.Calendar
import java.util.Locale
import app.menu.Disclaimer
import app.menu.Menu
import app.menu.Menus
import app.pagination.PageNumberParser
import remote.api.MenusApi
import remote.api.ResponseMapper
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure

class DiningRepository(private val api: MenusApi, private val mapper: ResponseMapper) {

    /**
     * Asks for page 1 with pageSize 1 and no queryId, so the least menu data comes back while meta
     * is still returned.
     */
    suspend fun fetchMeta(studentId: Long): Result<Disclaimer> {
        val response = try {
            api.getMenus(studentId, queryId = null, page = 1, pageSize = 1)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (!response.isSuccessful) return Failure(UnknownFailure)

        val responseBody = response.body()
            ?: return Failure(UnknownFailure)

        return Success(ResponseMapper.mapDiningMeta(responseBody.meta))
    }

    suspend fun fetchMenus(
        studentId: Long,
        nextPageNumber: Long?,
        page: Int?,
        perPage: Int?
    ): Result<Menus> {
        val response = try {
            api.getMenus(studentId, nextPageNumber, page, perPage)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (!response.isSuccessful) return Failure(UnknownFailure)

        val responseBody = response.body()
            ?: return Failure(UnknownFailure)

        // A missing menus list gives an empty list rather than a failure.
        val menus = responseBody.menus
            ?.map {
                // The menu name carries the date the menu is for
                val date = it.name.parseDate()

                // Null text fields become empty strings. If the name parses, a date on the 5th
                // gives day "5", and the month and weekday use short names in the default locale;
                // otherwise all three are empty.
                Menu(
                    it.id.orZeroLong(),
                    it.name ?: "",
                    it.breakfast ?: "",
                    it.lunch ?: "",
                    it.dinner ?: "",
                    it.date ?: "",
                    date?.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) ?: "",
                    date?.getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        Calendar.SHORT,
                        Locale.getDefault()
                    ) ?: "",
                    date?.get(Calendar.DATE)?.toString() ?: ""
                )
            } ?: listOf()

        // totalPages and disclaimer are both read from the same meta object.
        return Success(
            Menus(
                menus = menus,
                totalPages = PageNumberParser.getLastPageNumber(responseBody.meta),
                disclaimer = ResponseMapper.mapDiningMeta(responseBody.meta)
            )
        )
    }
}
