package app.qualalix

import app.core.ErrorUiState
import app.core.SuccessUiState
import network.safeApiCall
import pbis.PbisRepository

/** Fetches a class's reward incentives and maps the response to a [ClassIncentivesResult]. */
internal class ClassIncentivesUseCase(
    private val repository: PbisRepository,
) {
    suspend fun fetchClassIncentives(classId: String): ClassIncentivesResult {
        return when (val m = safeApiCall { repository.dataSource.getClassIncentives(classId) }) {
            is SuccessUiState -> ClassIncentivesSuccess(
                m.value?.rewardIncentives?.let { com.bumptech.glide.c_2.g0(it) } ?: emptyList(),
            )
            is ErrorUiState -> ClassIncentivesFailure(m.message)
            else -> ClassIncentivesFailure("")
        }
    }
}
