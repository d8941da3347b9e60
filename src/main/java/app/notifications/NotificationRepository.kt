package app.notifications

import app.notifications.api.NotificationApi
import app.notifications.model.NewsItemModel
import app.notifications.model.NotificationList
import app.pagination.PageNumberParser
import result.DataResult
import result.Failure
import result.Success
import result.UnknownFailure

/** A section's notifications (alerts), read from the api backend through [dataSource]. */
class NotificationRepository(val dataSource: NotificationDataSource)

/** The notifications api: a section's notifications page by page, each as its list shows it (text, "MMM d" date). */
class NotificationDataSource(private val api: NotificationApi) {

    /** Page [page] (of [pageSize]) of section [sectionId]'s notifications: Success with a [NotificationList], or a Failure. */
    suspend fun fetchNotifications(sectionId: Long, page: Int?, pageSize: Int?): DataResult {
        val response = try {
            api.fetchNotifications(sectionId, page, pageSize)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return Failure(UnknownFailure)
        val items = body.notifications.orEmpty().map {
            NewsItemModel(it.message.orEmpty(), listOfNotNull(it.month, it.day).joinToString(" "))
        }
        return Success(NotificationList(items, PageNumberParser.getLastPageNumber(body.meta)))
    }
}
