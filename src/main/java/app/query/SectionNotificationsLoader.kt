/*
 * Loads notifications for the current section and returns Loaded with the payload on success or a
 * new AppInitializer otherwise.
 */
package app.query

import app.init.AppInitializer
import app.init.Success as Loaded
import app.notifications.NotificationRepository
import app.school.usecase.CurrentSectionUseCase
import app.result.isSuccess
import result.Success

class SectionNotificationsLoader(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val notificationsRepository: NotificationRepository
) {
    suspend fun loadNotifications(offset: Int?, limit: Int?): Any {
        val sectionId = currentSectionUseCase.getCurrentSection().id
        // Calls the repository's dataSource directly, and a null offset or limit is passed on as
        // null.
        val result = notificationsRepository.dataSource.fetchNotifications(sectionId, offset, limit)
        return if (!result.isSuccess()) {
            AppInitializer()
        } else {
            Loaded((result as Success).value)
        }
    }
}
