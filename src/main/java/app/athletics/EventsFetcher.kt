package app.athletics

import app.athletics2.AthleticsScoreRepository
import app.init.AppInitializer
import app.school.usecase.CurrentSectionUseCase

class EventsFetcher(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val athleticsRepository: AthleticsScoreRepository

) : EventsUseCase {
    override suspend fun getEvents(
        currentDate: String,
        filter: String,
        currentPage: Int,
        pageSize: Int
    ): app.init.Result<List<Score>> {
        val sectionId = currentSectionUseCase.getSchoolIds().id
        val result = athleticsRepository.scoresDataSource.fetchScoreSchedules(
            currentPage,
            pageSize,
            sectionId,
            currentDate,
            filter
        )

        return if (result.isSuccess) {
            app.init.Success(result.getOrNull()!!)
        } else {
            AppInitializer()
        }
    }
}
