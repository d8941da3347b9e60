/*
 * Requests one student's incentive overview in a class and returns a StudentIncentivesResult. A
 * success state is always turned into a StudentOverview, and each missing student or reward field
 * is defaulted through orEmpty or orZero. An error state keeps its message, and any other state is
 * also a failure.
 */
package app.qualalix

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.orZero
import app.network.execute as safeApiCall
import com.branelor.pbis.provider.data.remote.models.StudentIncentivesResponseDTO
import pbis.PbisIncentive
import pbis.PbisRepository
import pbis.StudentOverview

/**
 * Fetches a student's incentive overview and maps it to [StudentOverview].
 */
internal class StudentIncentivesUseCase(
    private val repository: PbisRepository,
) {
    suspend fun fetchStudentIncentives(classId: String, studentId: String): StudentIncentivesResult {
        // If the value is not a StudentIncentivesResponseDTO, body is null and the result is a
        // success with a defaulted overview and no incentives.
        return when (val m = safeApiCall { repository.dataSource.getStudentIncentives(classId, studentId) }) {
            is SuccessUiState -> (m.value as? StudentIncentivesResponseDTO).let { body -> StudentIncentivesSuccess(
                StudentOverview(
                    firstName = body?.student?.firstName.orEmpty(),
                    lastName = body?.student?.lastName.orEmpty(),
                    email = body?.student?.email.orEmpty(),
                    avatarUrl = body?.student?.avatarUrl.orEmpty(),
                    userId = body?.student?.userId.orEmpty(),
                    balance = body?.student?.balance.orZero(),
                    incentives = body?.rewards?.map {
                        // Arguments are passed by position, so this order (id, title, value, type,
                        // icon, createdAt) has to match PbisIncentive's parameters. Several of
                        // them are strings, so swapping two would still compile.
                        PbisIncentive(it.id.orEmpty(), it.title.orEmpty(), it.value.orZero(), it.type.orEmpty(), it.icon.orEmpty(), it.createdAt.orEmpty())
                    } ?: emptyList(),
                ),
            ) }
            is ErrorUiState -> StudentIncentivesFailure(m.message)
            else -> StudentIncentivesFailure("")
        }
    }
}
