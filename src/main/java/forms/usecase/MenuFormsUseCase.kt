/*
 * Loads pages of forms marked visible on the menu, for the current school and locale and always
 * with a null query, and looks up single forms by id through the same repository. Both methods
 * return BaseInitializer values, so callers handle menu forms the same way as the forms page
 * result.
 */
package forms.usecase

import app.forms.FormVisibility
import app.school.usecase.CurrentSchoolUseCase
import util.isSuccess
import forms.data.FormRepository
import locale.GetCurrentLocaleUseCase
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import result.Success as DataSuccess

class MenuFormsUseCase(
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val formsV2Repository: FormRepository,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase
) {
    suspend fun loadMenuForms(page: Int, pageSize: Int): BaseInitializer =
        currentSchoolUseCase.getCurrentSchool().id.let { schoolId ->

            formsV2Repository.fetchForms(
                FormVisibility.VISIBLE_ON_MENU,
                schoolId,
                query = null,
                page = page,
                pageSize = pageSize,
                serverSupportedLocale = getCurrentLocaleUseCase().code
            ).let { result ->
                if (!result.isSuccess) return AppInitializer()
                // Reached only on success, because let is inline and so the early return above
                // leaves loadMenuForms itself; a failure therefore returns a bare AppInitializer.
                Success((result as DataSuccess).value)
            }
        }

    /** A form shown on the menu, from the menu pages loaded so far. */
    fun getForm(formId: String): BaseInitializer =
        formsV2Repository.getForm(formId)?.let { Success(it) } ?: AppInitializer()
}
