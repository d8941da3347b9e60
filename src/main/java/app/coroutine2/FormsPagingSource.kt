/*
 * Pages Section items. Key 0, or a null first key, returns the current school's sections. Keys
 * from 1 on fetch menu forms a page at a time and convert each form to a Section. The use case's
 * Success result is cast to FormList, whose total decides when paging stops.
 */
package app.coroutine2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.organization.InitOrganizationUseCase
import app.core.orZero
import app.forms.FormList
import app.init.Success
import results.isSuccess
import app.school.model.Section
import app.school.usecase.CurrentSchoolUseCase
import forms.usecase.MenuFormsUseCase

class FormsPagingSource(
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val getFormsV2MenuSectionsUseCase: MenuFormsUseCase,
    private val sectionUIDataMapper: InitOrganizationUseCase
) : PagingSource<Int, Section>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Section> {
        val school = currentSchoolUseCase.getCurrentSchool()
        val sections = school.sections
        // the sections' page: the first load's, and a refresh's from it (getRefreshKey's page before the forms' first, 0)
        if ((params.key ?: 0) == 0) {
            return LoadResult.Page(
                data = sections,
                prevKey = null,
                nextKey = 1
            )
        }
        // A null key has already returned the sections page above, so the key is never null here.
        val currentPage = params.key ?: 1
        val formsSections = getFormsV2MenuSectionsUseCase.loadMenuForms(currentPage, params.loadSize)

        if (!formsSections.isSuccess()) {
            // Any result that is not a success ends the load with an error that carries no
            // message.
            return LoadResult.Error(Exception())
        }
        val formsResult = (formsSections as Success).result as FormList
        val formsSizeTotal = formsResult.total
        val list = formsResult.forms.map { form ->
            sectionUIDataMapper.convertFormsToSection(form)
        }
        // The page number is compared with total, so with total 3, page 3 is the last page and
        // gets no next key.
        val nextKey = if (currentPage < formsSizeTotal) {
            currentPage + 1
        } else {
            null
        }
        // itemsBefore counts the earlier pages at loadSize each; for example, page 3 with loadSize
        // 20 reports 40.
        return LoadResult.Page(
            data = list,
            prevKey = getPreviousPageKey(currentPage),
            nextKey = nextKey,
            itemsBefore = getPreviousPageKey(currentPage).orZero() * params.loadSize
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Section>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts at the page after the anchor page's prevKey, or the page before its
            // nextKey; prevKey 1 gives 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    /**
     * Pages 0 and below have no previous page, and page 1's previous page is 0, the sections page.
     */
    private fun getPreviousPageKey(currentPage: Int): Int? {
        return if (currentPage <= 0) {
            null
        } else {
            currentPage - 1
        }
    }
}
