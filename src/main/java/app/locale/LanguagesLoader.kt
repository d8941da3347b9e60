package app.locale

import com.branelor.locale.android.local.LanguagesDTO
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import coroutines.CoroutineLauncher
import coroutines.RefreshScope
import java.io.ByteArrayOutputStream
import java.io.IOException
import result.Failure
import result.Success
import result.UnknownStatus

class LanguagesLoader(private val dataSource: LanguageDataSource) {

    suspend operator fun invoke(scope: RefreshScope): Any {
        return dataSource.context.assets.open("languages.json").use { inputStream ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(2048)
            var bytesRead: Int

            val bytes = try {
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    CoroutineLauncher.ensureActive(scope.coroutineContext)
                    output.write(buffer, 0, bytesRead)
                }
                output.toByteArray()
            } catch (e: IOException) {
                return Failure(UnknownStatus.instance)
            }

            val rawDTO = try {
                Gson().fromJson(String(bytes), LanguagesDTO::class.java)
            } catch (e: JsonSyntaxException) {
                return Failure(UnknownStatus.instance)
            }

            val mapped = dataSource.mapper.mapLanguages(rawDTO.languages)

            Success(mapped)
        }
    }
}
