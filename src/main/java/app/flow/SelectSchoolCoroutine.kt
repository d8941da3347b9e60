/*
 * Saves schoolId as the default school through the view model's defaultSchoolIdUseCase.
 */
package app.flow

import com.branelor.media.settings.ui.SettingsViewModel

suspend fun selectSchool(model: SettingsViewModel, schoolId: Long) {
    model.defaultSchoolIdUseCase.setDefaultSchool(schoolId)
}
