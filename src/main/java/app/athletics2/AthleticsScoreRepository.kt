/*
 * Fetches one page of score schedules and turns the response into domain objects, returning
 * Success wrapping ScoreSchedules with the mapped list and last page number. A thrown exception,
 * an unsuccessful response or a missing body all end the call early with the same
 * Failure(UnknownFailure), so callers cannot tell them apart. The declared return type is Any, so
 * callers must check which wrapper came back.
 */
package app.athletics2

import athletics.AthleticsScoreLine
import athletics.AthleticsScoreSchedule
import athletics.ScoreSchedules
import athletics2.AthleticsPaginationHolder
import athletics2.ScoresScheduleApi
import app.core.orFalse
import app.core.orZeroLong
import result.Failure
import result.Success
import result.UnknownFailure

class AthleticsScoreRepository(
    private val api: ScoresScheduleApi,
    private val mapper: AthleticsPaginationHolder
) {
    suspend fun fetchScoreSchedules(
        pageNumber: Int,
        perPage: Int,
        chatId: Long,
        token: String?,
        host: String?
    ): Any {
        // Exceptions from the call are caught here instead of propagating, so a network error
        // returns a Failure rather than throwing.
        val response = try {
            api.fetchScoresSchedules(chatId, token, host, pageNumber, perPage)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        if (!response.isSuccessful()) {
            return Failure(UnknownFailure)
        }
        val responseBody = response.body() ?: return Failure(UnknownFailure)

        // A null schedule list, or a null scoreLines list inside a schedule, becomes an empty list
        // through orEmpty, so neither list in the result is null; text fields go through orEmpty
        // the same way.
        val scoreScheduleList = responseBody.scoresSchedules?.map { dto ->
            AthleticsScoreSchedule(
                id = orZeroLong(dto.id),
                awayScore = dto.awayScore.orEmpty(),
                awayTeam = dto.awayTeam.orEmpty(),
                homeScore = dto.homeScore.orEmpty(),
                homeTeam = dto.homeTeam.orEmpty(),
                title = dto.title.orEmpty(),
                address = dto.address.orEmpty(),
                formattedDate = dto.formattedDate.orEmpty(),
                day = dto.day.orEmpty(),
                month = dto.month.orEmpty(),
                year = dto.year.orEmpty(),
                time = dto.time.orEmpty(),
                latitude = dto.latitude.orEmpty(),
                longitude = dto.longitude.orEmpty(),
                isVersus = dto.isVersus.orFalse(),
                multiLine = dto.multiLine.orFalse(),
                scoreLines = dto.scoreLines?.map { line ->
                    AthleticsScoreLine(
                        id = line.id.orEmpty(),
                        text = line.text.orEmpty(),
                        isPrimary = line.isPrimary.orFalse()
                    )
                }.orEmpty()
            )
        }.orEmpty()

        // The last page is derived from the response's meta block by the holder's pagination
        // mapper, not from the size of the mapped list.
        val lastPage = mapper.basePaginationDataMapper.getLastPageNumber(responseBody.meta)
        return Success(ScoreSchedules(scoreScheduleList, lastPage))
    }
}
