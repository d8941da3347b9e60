package forms.usecase

import app.init.BaseInitializer

/** Loads one page of the forms the forms page lists, found by [query]. */
interface FormsPageLoader {
    suspend fun loadFormsPage(
        query: String,
        page: Int,
        pageSize: Int,
    ): BaseInitializer
}
