package app.locale

import kotlinx.coroutines.CoroutineScope
import locale.LocaleDiskDTO
import mapping.LanguagesMapper
import result.Success

/** The languages the app can be shown in: read once from the assets' languages.json ([LanguagesLoader]), then cached. */
class LanguageRepository(
    val dataSource: LanguageDataSource,
    val mapper: LanguagesMapper,
    val cache: LanguageCache
) {
    suspend fun getLanguages(scope: CoroutineScope): List<LocaleDiskDTO> {
        cache.languages?.let { return it }
        val result = LanguagesLoader(dataSource)(scope)
        val languages = ((result as? Success)?.value as? List<*>)?.filterIsInstance<LocaleDiskDTO>().orEmpty()
        if (result is Success) cache.languages = languages
        return languages
    }
}
