/*
 * Loads one page of forms marked visible on the forms page, for the current school and locale, and
 * wraps the outcome for the app's initializer flow. The school id and locale code are read again
 * on each call, so a change of either takes effect on the next load.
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

class FormsPageUseCase(
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val formsV2Repository: FormRepository,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
) : FormsPageLoader {
    override suspend fun loadFormsPage(
        query: String,
        page: Int,
        pageSize: Int,
    ): BaseInitializer {
        val schoolId = currentSchoolUseCase.getCurrentSchool().id
        val result = formsV2Repository.fetchForms(
            visibility = FormVisibility.VISIBLE_ON_FORMS_PAGE,
            schoolId = schoolId,
            query = query,
            page = page,
            pageSize = pageSize,
            serverSupportedLocale = getCurrentLocaleUseCase().code,
        )
        // The cast is reached only after isSuccess is true; a failed fetch gives a bare
        // AppInitializer carrying no error details.
        return if (result.isSuccess) Success((result as DataSuccess).value) else AppInitializer()
    }
}
