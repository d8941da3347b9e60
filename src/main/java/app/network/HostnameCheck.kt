package app.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The hostname verifier of the api client (0) and of the badges client (1): the server's certificate must name the
 * host asked for, as OkHttp checks it.
 */
class HostnameCheck(client: Int) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean = OkHostnameVerifier.verify(hostname, session)
}
