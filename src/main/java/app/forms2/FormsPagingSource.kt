package app.forms2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.orZero
import forms.mapper.FormsMapper
import forms.usecase.FormsPageUseCase

class FormsPagingSource(
    private val getFormsV2OnFormsPageMobileUseCase: FormsPageUseCase,
    private val mapper: FormsMapper,
    private val search: String,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { position ->
            val anchorPage = state.closestPageToPosition(position)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageNo = params.key ?: 1
        return getFormsV2OnFormsPageMobileUseCase.loadFormsPage(search, pageNo, params.loadSize).run {
            when {
                isSuccess -> {
                    val forms = this.getOrNull()!!
                    val formsWithHeaders = mapper.map(forms.forms)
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
