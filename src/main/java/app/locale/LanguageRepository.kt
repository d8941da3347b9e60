package app.locale

import kotlinx.coroutines.coroutineScope
import locale.LocaleDiskDTO
import mapping.LanguagesMapper
import result.DataResult
import result.Success

/** The languages the app can be shown in: read once from the assets' languages.json ([LanguagesLoader]), then cached. */
class LanguageRepository(
    val dataSource: LanguageDataSource,
    val mapper: LanguagesMapper,
    val cache: LanguageCache
) {
    // The supported locales (ActionHandler kind 29, the settings' language list): a Success with the list, or the loader's failure
    suspend fun fetchData(): DataResult = coroutineScope {
        cache.languages?.let { return@coroutineScope Success(it) }
        val result = LanguagesLoader(dataSource)(this) as DataResult
        if (result is Success) cache.languages = (result.value as List<*>).filterIsInstance<LocaleDiskDTO>()
        result
    }
}
