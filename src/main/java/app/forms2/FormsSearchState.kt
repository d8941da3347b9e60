package app.forms2

import forms.mapper.FormsMapper
import forms.usecase.FormsPageLoader

class FormsSearchState(
    private val getFormsV2OnFormsPageMobileUseCase: FormsPageLoader,
    private val mapper: FormsMapper
) {
    var pagingSource: FormsPagingSource? = null
    var search = ""
}
