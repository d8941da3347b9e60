package app.forms2

import forms.mapper.FormsMapper
import forms.usecase.FormsPageLoader

class FormsSearchState(
    private val getFormsV2OnFormsPageMobileUseCase: FormsPageLoader,
    private val mapper: FormsMapper
) {
    var pagingSource: FormsPagingSource? = null
    var search = ""

    // A new source for each load of the list, on the current search; kept so a new search can invalidate it
    fun create(): FormsPagingSource =
        FormsPagingSource(getFormsV2OnFormsPageMobileUseCase, mapper, search).also { pagingSource = it }
}
