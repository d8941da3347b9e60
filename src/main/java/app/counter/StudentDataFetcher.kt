/*
 * Fetches the staff directory for the current section by name and id, returning Loaded with the
 * payload on success or a new AppInitializer otherwise.
 */
package app.counter

import app.init.AppInitializer
import app.init.Success as Loaded
import app.school.usecase.CurrentSectionUseCase
import app.staff.repository.StaffDirectoryRepository
import util.isSuccess
import result.Success

class StudentDataFetcher (
    private val repository: StaffDirectoryRepository,
    private val currentSectionUseCase: CurrentSectionUseCase
) {
    suspend fun fetchStudentOverview(name: String?, id: Long?, offset: Int): Any {
        val sectionId = currentSectionUseCase.getCurrentSection().id
        // A null name is sent as an empty string.
        val result = repository.fetchStaffDirectory(name ?: "", id, sectionId)
        return if (!result.isSuccess) {
            AppInitializer()
        } else {
            Loaded((result as Success).value)
        }
    }
}
