/*
 * Holds the context, dispatchers and languages mapper that language loaders read.
 */
package app.locale

import android.content.Context
import datasource.LanguagesSource
import dispatchers.DispatchersProvider
import mapping.LanguagesMapper

class LanguageDataSource(
    val context: Context,
    val dispatchers: DispatchersProvider,
    val mapper: LanguagesMapper
) : LanguagesSource
