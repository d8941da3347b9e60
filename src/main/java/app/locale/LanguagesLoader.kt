/*
 * Reads the bundled languages.json asset, parses it with Gson and maps its languages list. The
 * result is Success, or Failure(UnknownFailure) on read or parse errors.
 */
package app.locale

import com.branelor.locale.android.local.LanguagesDTO
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.ByteArrayOutputStream
import java.io.IOException
import result.Failure
import result.Success
import result.UnknownFailure

class LanguagesLoader(private val dataSource: LanguageDataSource) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        return dataSource.context.assets.open("languages.json").use { inputStream ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(2048)
            var bytesRead: Int

            val bytes = try {
                // The asset is read in 2048-byte chunks, with a cancellation check between chunks;
                // a cancelled scope throws CancellationException here, and that exception isn't
                // caught.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    scope.coroutineContext.ensureActive()
                    output.write(buffer, 0, bytesRead)
                }
                output.toByteArray()
            } catch (e: IOException) {
                return Failure(UnknownFailure.instance)
            }

            val rawDTO = try {
                // String(bytes) decodes with the platform default charset.
                Gson().fromJson(String(bytes), LanguagesDTO::class.java)
            } catch (e: JsonSyntaxException) {
                return Failure(UnknownFailure.instance)
            }

            val mapped = dataSource.mapper.mapLanguages(rawDTO.languages)

            Success(mapped)
        }
    }
}
