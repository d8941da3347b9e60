/*
 * Fetches one page of score schedules for the current section and wraps the outcome: a successful
 * data result becomes a Success holding its value, and any other result becomes an AppInitializer.
 */
package app.athletics

import app.di.ActionHandler
import app.init.AppInitializer
import app.school.usecase.CurrentSectionUseCase
import result.getOrNull
import util.isSuccess

class EventsFetcher(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val athleticsRepository: ActionHandler

) : EventsUseCase {
    override suspend fun getEvents(
        currentDate: String,
        filter: String,
        currentPage: Int,
        pageSize: Int
    ): app.init.BaseInitializer {
        // The section is read on every call, so a change of section applies from the next page
        // fetched.
        val sectionId = currentSectionUseCase.getCurrentSection().id
        val result = athleticsRepository.scoresDataSource.fetchScoreSchedules(
            currentPage,
            pageSize,
            sectionId,
            filter,
            currentDate
        ) as result.DataResult

        return if (result.isSuccess) {
            app.init.Success(result.getOrNull()!!)
        } else {
            AppInitializer()
        }
    }
}
