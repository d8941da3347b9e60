/*
 * Sends a URL through SchoolPathInterceptor with schoolId 101, followed by a stub interceptor that
 * records the final URL. The stub answers 200 itself, so no request reaches the network. One test
 * checks the rewrite on the school host, and the other checks that a different host is left alone.
 */
package api.interceptors

import locale.GetCurrentLocaleUseCase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The rule the home screen's request rests on: the school api's `[school_id]` becomes the current school, with the locale as the query's start. */
class SchoolPathInterceptorTest {

    private fun sent(url: String): String {
        var seen = ""
        // The school id is set before the client is built, so [school_id] becomes 101.
        val path = SchoolPathInterceptor(GetCurrentLocaleUseCase()).apply { schoolId = "101" }
        // Interceptors run in the order they are added, so the stub sees the request only after
        // SchoolPathInterceptor has rewritten it.
        val client = OkHttpClient.Builder().addInterceptor(path).addInterceptor(Interceptor { chain ->
            seen = chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }).build()
        // execute runs the chain on this thread, so seen is already filled in when close returns.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen
    }

    @Test
    fun aSchoolApiRequestGetsTheSchoolAndTheLocale() {
        // The default locale is fixed to US here, and the expected URL then carries locale=en.
        Locale.setDefault(Locale.US)
        assertEquals("https://schoolapp.example/api/v2/o/101/home.json?locale=en",
            sent("https://schoolapp.example/api/v2/o/[school_id]/home.json"))
    }

    @Test
    fun theCampusFeedHostsAreLeftAsTheyAre() {
        // Same path on another host: both the placeholder and the missing locale stay untouched.
        assertEquals("https://campusfeed.example/v2/o/[school_id]/home.json",
            sent("https://campusfeed.example/v2/o/[school_id]/home.json"))
    }
}
