package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The network profiler's hook on the http clients. A release build records nothing: each request goes on unchanged.
 */
class ProfilerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
