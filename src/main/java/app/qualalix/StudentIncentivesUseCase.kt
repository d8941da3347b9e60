package app.qualalix

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.orZero
import network.safeApiCall
import pbis.PbisRepository
import pbis.StudentOverview

/**
 * Fetches a student's incentive overview and maps it to [StudentOverview].
 */
internal class StudentIncentivesUseCase(
    private val repository: PbisRepository,
) {
    suspend fun fetchStudentIncentives(classId: String, studentId: String): StudentIncentivesResult {
        return when (val m = safeApiCall { repository.dataSource.getStudentIncentives(classId, studentId) }) {
            is SuccessUiState -> StudentIncentivesSuccess(
                StudentOverview(
                    firstName = m.value?.student?.firstName.orEmpty(),
                    lastName = m.value?.student?.lastName.orEmpty(),
                    email = m.value?.student?.email.orEmpty(),
                    avatarUrl = m.value?.student?.avatarUrl.orEmpty(),
                    userId = m.value?.student?.userId.orEmpty(),
                    balance = m.value?.student?.balance.orZero(),
                    rewardIncentives = m.value?.rewards?.let { com.bumptech.glide.c_2.g0(it) } ?: emptyList(),
                ),
            )
            is ErrorUiState -> StudentIncentivesFailure(m.message)
            else -> StudentIncentivesFailure("")
        }
    }
}
