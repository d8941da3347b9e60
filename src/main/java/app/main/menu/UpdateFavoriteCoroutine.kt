/*
 * Makes the given school the current one by passing its id to the view model's current-school use
 * case.
 */
package app.main.menu

import app.school.model.School
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel

class UpdateFavoriteCoroutine(
    val viewModel: SchoolsMenuViewModel,
    val school: School
) {
    suspend operator fun invoke() {
        viewModel.currentSchoolUseCase.selectSchool(school.id)
    }
}
