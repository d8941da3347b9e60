/*
 * Loads a class's incentives through the repository's data source, wrapped by the aliased execute
 * call, and maps the returned state to a ClassIncentivesResult. An error state becomes a failure
 * that keeps its message. Any state other than success or error also becomes a failure.
 */
package app.qualalix

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.network.execute as safeApiCall
import com.branelor.pbis.provider.data.remote.models.ClassIncentivesResponseDTO
import pbis.PbisRepository

/** Fetches a class's reward incentives and maps the response to a [ClassIncentivesResult]. */
internal class ClassIncentivesUseCase(
    private val repository: PbisRepository,
) {
    suspend fun fetchClassIncentives(classId: String): ClassIncentivesResult {
        // If the value is not a ClassIncentivesResponseDTO, or it has no reward incentives, the
        // result is still a success with an empty list.
        return when (val m = safeApiCall { repository.dataSource.getClassIncentives(classId) }) {
            is SuccessUiState -> ClassIncentivesSuccess(
                (m.value as? ClassIncentivesResponseDTO)?.rewardIncentives?.toList() ?: emptyList(),
            )
            is ErrorUiState -> ClassIncentivesFailure(m.message)
            else -> ClassIncentivesFailure("")
        }
    }
}
