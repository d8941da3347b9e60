/*
 * Initializes the organization, then applies a school id carried by a push. A failed
 * initialization posts the splash error string and stops.
 */
package app.main.flow

import app.core.isPositiveLong
import app.init.Success
import app.school.model.School
import app.school.model.FeedType
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.ruralvista.R
import kotlinx.coroutines.CoroutineScope

class ReminderSyncCoroutine(private val model: MainActivityViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.initOrganizationUseCase.initialize()
        if (result !is Success) {
            model.errorEvent.postValue(R.string.error_splashscreen)
            return
        }
        // With a positive push id, the schools are loaded and the school with that id is selected.
        // The first section of type NOTIFICATIONS is then selected if the school has one.
        if (model.pushSchoolId.isPositiveLong()) {
            model.schoolsUseCase.load().let { r ->
                if (r is Success) {
                    (r.result as List<School>).firstOrNull { it.id == model.pushSchoolId }?.let { s ->
                        model.currentSchoolUseCase.selectSchool(model.pushSchoolId)
                        s.sections.firstOrNull { it.type == FeedType.NOTIFICATIONS }?.let {
                            model.currentSectionUseCase.selectSection(it.id)
                        }
                    }
                }
            }
            // The id is reset to 0 even when loading failed or nothing matched, so a push is acted
            // on only once.
            model.pushSchoolId = 0L
            return
        }
    }
}
