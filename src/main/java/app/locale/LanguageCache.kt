package app.locale

import locale.LocaleDiskDTO

/** The app languages once read from the assets, kept for the process. */
class LanguageCache {
    var languages: List<LocaleDiskDTO>? = null
}
