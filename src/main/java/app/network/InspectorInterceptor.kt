package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The in-app http inspector's interceptor (Chucker's place on the clients). A release build keeps no inspector:
 * each request goes on unchanged.
 */
class InspectorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
