/*
 * Fetches one page of the staff directory for the current section and the given id, returning
 * Loaded with the payload on success or a new AppInitializer otherwise.
 */
package app.counter

import app.init.AppInitializer
import app.init.Success as Loaded
import app.school.usecase.CurrentSectionUseCase
import app.staff.repository.StaffDirectoryRepository
import util.isSuccess
import result.Success

class ClassIncentiveFetcher (
    private val repository: StaffDirectoryRepository,
    private val currentSectionUseCase: CurrentSectionUseCase
) {
    suspend fun fetchIncentives(id: Long?, offset: Int, limit: Int): Any {
        val sectionId = currentSectionUseCase.getCurrentSection().id
        val result = repository.fetchStaffDirectoryPage(offset, limit, sectionId, id)
        return if (!result.isSuccess) {
            AppInitializer()
        } else {
            // The cast depends on isSuccess having been true just above.
            Loaded((result as Success).value)
        }
    }
}
