/*
 * Rewrites outgoing OkHttp requests before they move down the chain, using two identifiers set
 * from outside and the current locale. The full URL is first matched against marker substrings to
 * decide whether it counts as an API call. On matching hosts a "[class_id]" path segment is filled
 * in. At most one of a locale or a ward id query parameter is then appended, and a ward id header
 * may be added last.
 */
package api.interceptors

import app.core.isNotBlank
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.runBlocking
import locale.GetCurrentLocaleUseCase
import java.util.Locale

class ApiRequestInterceptor(
    val getCurrentLocale: GetCurrentLocaleUseCase,
) : Interceptor {
    var classId: String? = null
        set(value) {
            field = value
        }
    var wardId: String? = null
        set(value) {
            field = value
        }

    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking {
            val request = chain.request().newBuilder().build()

            // The first marker found anywhere in the URL string, or null, goes to isNotBlank, so a
            // marker inside the query also counts.
            val isApi =
                listOf(
                    "campusfeed",
                    "classhall",
                    "appsync-api",
                ).firstOrNull {
                    request.url.toString().contains(it)
                }.isNotBlank()
            var httpurl: HttpUrl = request.url
            if (httpurl.host.contains("rooms-api.") ||
                httpurl.host.contains("lms-")
            ) {
                if (classId != null) {
                    val builders1 = httpurl.newBuilder()

                    // Only the first "[class_id]" segment is replaced; the URL is rebuilt even
                    // when there is no placeholder.
                    if (httpurl.pathSegments.contains("[class_id]")) {
                        val index =
                            httpurl.pathSegments.indexOf("[class_id]")
                        builders1.setPathSegment(
                            index,
                            classId!!,
                        )
                    }

                    httpurl = builders1.build()
                }
            }

            var isGetMethod = false
            // Locale handling applies only to API GET requests whose path has no "query" segment.
            if (!httpurl.pathSegments.contains("query") &&
                isApi &&
                request.method == "GET"
            ) {
                isGetMethod = true
            }
            var localeAdded = false
            if (isGetMethod) {
                // Despite its name, isExist is true when locale is missing or empty; an empty
                // value stays and a second locale parameter is appended.
                val isExist =
                    httpurl.queryParameter(
                        "locale",
                    ).let {
                        it == null || it.isEmpty()
                    }
                if (isExist) {
                    val locale = getCurrentLocale()
                    httpurl =
                        httpurl
                            .newBuilder()
                            .addQueryParameter("locale", locale.code)
                            .build()
                    localeAdded = true
                }
            }
            // The ward id query parameter is only added when no locale parameter was added.
            val wardId = if (isApi) wardId else null
            if (!localeAdded && wardId != null) {
                // For example, "Lms-Ward-Id" becomes "lms_ward_id".
                val name = "Lms-Ward-Id".replace("-", "_").lowercase(Locale.getDefault())
                httpurl =
                    httpurl
                        .newBuilder()
                        .addQueryParameter(name, wardId)
                        .build()
            }
            val builder = request.newBuilder()
            // The header check ignores localeAdded, so a GET that received a locale can still
            // carry the ward id as a header.
            if (!httpurl.pathSegments.contains("query") &&
                isApi &&
                request.header("Lms-Ward-Id") == null
            ) {
                // The qualified access reads the property because the local wardId above shadows
                // it.
                val headerWardId = this@ApiRequestInterceptor.wardId
                if (headerWardId != null) {
                    builder.addHeader("Lms-Ward-Id", headerWardId)
                }
            }
            // newBuilder keeps the original headers, and the URL carries all path and query
            // changes.
            val newRequest = builder.url(httpurl).build()

            return@runBlocking chain.proceed(newRequest)
        }
}
