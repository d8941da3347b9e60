/*
 * Fetches dining metadata for the current section. It first looks up the section, then asks the
 * repository for meta by that section's id, and returns the result as a BaseInitializer.
 */
package section.dining

import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.school.usecase.CurrentSectionUseCase
import javax.inject.Inject
import app.dining.DiningRepository
import result.Success as ResultSuccess
import util.isSuccess

class CurrentDiningFetcher @Inject constructor(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val diningRepository: DiningRepository
) {
    suspend fun fetchCurrentDining(): BaseInitializer {
        val section = currentSectionUseCase.getCurrentSection()
        val diningResult = diningRepository.fetchMeta(section.id)
        // On failure it returns a bare AppInitializer with no error details.
        if (!diningResult.isSuccess) {
            return AppInitializer()
        }
        val dining = (diningResult as ResultSuccess).value
        return Success(dining)
    }
}
