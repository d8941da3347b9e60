/*
 * Writes each pending school in the view model's changedSchools to the favourites repository, then
 * empties that collection.
 */
package app.main.menu

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.core.isNotEmptyList
import app.core.orFalse
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel

class SelectSchoolsCoroutine(
    private val viewModel: SchoolsMenuViewModel,
){
    suspend operator fun invoke() {
        viewModel.changedSchools.forEach { school ->
            val isFavorite = when (viewModel.schools.value
                ?.filter { it.isFavourite }
                ?.any { it.id == school.id }
                .orFalse()) {
                // If the id is not among the current favourites, the school's flag is inverted.
                // Otherwise that list is non-empty, so the school's own flag is kept.
                false -> !school.isFavourite
                else -> viewModel.schools.value
                    ?.filter { it.isFavourite }
                    ?.takeIf { it.isNotEmptyList() }
                    ?.let { school.isFavourite }
                    ?: !school.isFavourite
            }
            (viewModel.favoritesRepository as SchoolsOrGroupsUseCase).setFavourite(school.id, isFavorite)
        }
        // Reached only after every write returns; a throwing setFavourite leaves the pending
        // entries in place.
        viewModel.changedSchools.clear()
    }
}
