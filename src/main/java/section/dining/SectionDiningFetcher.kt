/*
 * Implements SectionDiningSource by fetching menus for the current section. It passes the optional
 * time, limit and page filters to the repository unchanged and returns the result as a
 * BaseInitializer.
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

class SectionDiningFetcher @Inject constructor(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val diningRepository: DiningRepository
) : SectionDiningSource {

    override suspend fun fetchDining(
        currentDiningTime: Long?,
        limit: Int?,
        page: Int?
    ): BaseInitializer {
        val section = currentSectionUseCase.getCurrentSection()
        val diningResult =
            diningRepository.fetchMenus(section.id, currentDiningTime, limit, page)
        if (!diningResult.isSuccess) {
            return AppInitializer()
        }
        // This line runs only after isSuccess passes, and moves the value from result.Success into
        // app.init's Success.
        val dining = (diningResult as ResultSuccess).value
        return Success(dining)
    }

}
