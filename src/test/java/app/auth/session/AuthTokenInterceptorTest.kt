/*
 * Places AuthTokenInterceptor, built with the rooms API base URL and token abc, in front of a stub
 * interceptor that records the request it receives. The stub answers 200 itself. Each send builds
 * a fresh interceptor and client, so the tests share no state. The checks cover which hosts get
 * the bearer header, that a header the call already set is kept, and that only the query path also
 * gets the token as a URL parameter.
 */
package app.auth.session

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The bearer token goes only to the rooms hosts, never over a header the call set itself. */
class AuthTokenInterceptorTest {

    private fun send(url: String, authorization: String? = null): Request {
        var seen: Request? = null
        val interceptor = AuthTokenInterceptor("https://rooms-api.services.schoolapp.example/").apply { token = "abc" }
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(Interceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            })
            .build()
        // The Authorization header is added only when one is passed, which covers the case where
        // the call sets its own.
        val request = Request.Builder().url(url).apply { authorization?.let { header("Authorization", it) } }.build()
        client.newCall(request).execute().close()
        // The stub fills in seen on this thread during execute, so it is non-null here.
        return seen!!
    }

    @Test
    fun tokenOnlyForRoomsHosts() {
        assertEquals("Bearer abc", send("https://rooms-api.services.schoolapp.example/v1/classes").header("Authorization"))
        // A subdomain of the rooms host also gets the token.
        assertEquals("Bearer abc", send("https://lms.rooms-api.services.schoolapp.example/v1/x").header("Authorization"))
        // Another host under the same parent domain gets no header.
        assertNull(send("https://schoolapp.example/api/v4/o/1/cms/config").header("Authorization"))
    }

    @Test
    fun keepsTheCallsOwnHeaderAndAddsTokenToQueries() {
        assertEquals("Bearer own", send("https://rooms-api.services.schoolapp.example/v1/x", "Bearer own").header("Authorization"))
        assertEquals("abc", send("https://rooms-api.services.schoolapp.example/query").url.queryParameter("token"))
        // An ordinary rooms path gets the header but no token parameter.
        assertNull(send("https://rooms-api.services.schoolapp.example/v1/x").url.queryParameter("token"))
    }
}
