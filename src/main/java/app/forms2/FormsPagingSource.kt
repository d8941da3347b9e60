/*
 * Serves pages of forms for one search term to the Paging library: load fetches a page from the
 * page loader, maps its forms, and sets the neighbouring page numbers, while getRefreshKey picks
 * the page to reload near the scroll position.
 */
package app.forms2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.orZero
import forms.mapper.FormsMapper
import app.forms.FormList
import app.init.Success
import forms.usecase.FormsPageLoader

class FormsPagingSource(
    private val getFormsV2OnFormsPageMobileUseCase: FormsPageLoader,
    private val mapper: FormsMapper,
    private val search: String,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { position ->
            val anchorPage = state.closestPageToPosition(position)
            // Gives the anchor page's own number from either neighbour key: prevKey 2 or nextKey 4
            // both give 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageNo = params.key ?: 1
        return getFormsV2OnFormsPageMobileUseCase.loadFormsPage(search, pageNo, params.loadSize).run {
            when {
                this is Success -> {
                    val forms = this.result as FormList
                    val formsWithHeaders = mapper.map(forms.forms)
                    // Total is compared as a page count, so page 3 of total 3 has no next key;
                    // itemsBefore for page 3 with loadSize 20 is 40.
                    LoadResult.Page(
                        data = formsWithHeaders,
                        prevKey = previousPage(pageNo),
                        nextKey = if (pageNo < forms.total) pageNo + 1 else null,
                        itemsBefore = previousPage(pageNo).orZero() * params.loadSize
                    )
                }

                else -> {
                    LoadResult.Error(Exception())
                }
            }
        }
    }

    fun previousPage(pageNo: Int): Int? {
        return if (pageNo <= 1) {
            null
        } else {
            pageNo.minus(1)
        }
    }
}
