/*
 * Fills school and section placeholders in request URLs and appends token and locale query
 * parameters before the request proceeds. URLs containing any of the marker substrings pass
 * through unchanged. The URL is edited as a plain string. schoolId, sectionId and token are set
 * from outside and read on each call, and a new request is built only when the string differs from
 * the original.
 */
package api.interceptors

import app.core.isNotBlank
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.runBlocking
import locale.GetCurrentLocaleUseCase

class SchoolPathInterceptor(
    val getCurrentLocale: GetCurrentLocaleUseCase,
) : Interceptor {
    var token: String? = null
    var schoolId: String = ""
    var sectionId: String = ""

    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking {
            val request = chain.request().newBuilder().build()
            val urlStr = request.url.toString()
            var str = urlStr
            val schoolUrl =
                listOf(
                    "campusfeed",
                    "classhall",
                    "appsync-api",
                ).firstOrNull {
                    urlStr.contains(it)
                }.isNotBlank()
            if (schoolUrl) {
                return@runBlocking chain.proceed(request)
            }
            if (urlStr.contains("[school_id]")) {
                // replace swaps every occurrence; with the empty default the placeholder is simply
                // removed.
                str = str.replace("[school_id]", schoolId)
            }
            if (str.contains("[section_id]")) {
                str = str.replace("[section_id]", sectionId)
            }
            if (token != null) {
                val queryParameter =
                    request.url.querySize
                if (queryParameter > 0) {
                    str = "$str&"
                } else {
                    str = "$str?"
                }
                str = "${str}token=$token"
            }
            if (str.contains("/api/v2/s/") ||
                str.contains("/documents") ||
                str.contains("home.json") ||
                str.contains("/forms/")
            ) {
                val locale = getCurrentLocale()
                // This checks the current string, so a "?" just added for the token makes locale
                // join with "&".
                str = "$str${if (str.contains("?")) "&" else "?"}locale=${locale.code}"
            }
            // An unchanged URL reuses the original request instead of parsing the string again.
            if (!str.contentEquals(urlStr)) {
                return@runBlocking chain.proceed(
                    request
                        .newBuilder()
                        .url(str)
                        .build(),
                )
            } else {
                return@runBlocking chain.proceed(request)
            }
        }
}
