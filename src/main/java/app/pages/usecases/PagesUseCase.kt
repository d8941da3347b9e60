/*
 * Loads pages for the current school and section. Both are fetched one after the other as suspend
 * calls, then their ids go to the repository's loadPages, and the response passes through
 * mapToAppInitializer.
 */
package app.pages.usecases

import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import data.RemoteRepository

class PagesUseCase(
    private val pagesRepository: RemoteRepository,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: CurrentSectionUseCase
) {

    suspend fun loadPages() = with(currentSchoolUseCase) {
        val currentSchool = getCurrentSchool()
        with(currentSectionUseCase) {
            val section = getCurrentSection()
            with(pagesRepository) {
                // Because the call takes two arguments, it resolves to the repository's loadPages
                // rather than this class's own zero-argument loadPages.
                loadPages(currentSchool.id, section.id).mapToAppInitializer()
            }
        }
    }
}
