package mapping

import com.branelor.locale.android.local.LanguageDTO
import locale.LocaleDiskDTO

/** Maps the languages read from the bundled languages file to their name and code. */
class LanguagesMapper {

    fun mapLanguages(languages: List<LanguageDTO>): List<LocaleDiskDTO> =
        languages.map { LocaleDiskDTO(it.language, it.code) }
}
