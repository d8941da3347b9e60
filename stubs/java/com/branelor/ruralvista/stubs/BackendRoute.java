// Stand-in wiring, not app code: sends every request the app's OkHttp clients make to the replacement
// school backend (stubs/backend) when a run or test names it, so no run reaches a host outside this machine.
package com.branelor.ruralvista.stubs;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp application interceptor that rewrites a request's scheme, host and port to the replacement
 * backend's, keeping path, query, headers and body. The original host goes along in the
 * {@code X-Original-Host} header (for logs; the backend's paths don't collide across the app's API bases).
 *
 * <p>The backend is named by the system property {@code ruralvista.backend} (e.g. {@code http://127.0.0.1:8080/}),
 * read at each request; without it requests go out unchanged. {@link #install} puts the interceptor last among
 * the builder's application interceptors, so the app's own interceptors still see the hosts named in code.
 */
public final class BackendRoute implements Interceptor {
    public static final String PROPERTY = "ruralvista.backend";
    public static final String ORIGINAL_HOST = "X-Original-Host";
    private static final BackendRoute INSTANCE = new BackendRoute();

    private BackendRoute() {}

    /** The backend's base URL, or null when no run has named one. */
    public static HttpUrl backend() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.isEmpty()) {
            return null;
        }
        return HttpUrl.parse(value);
    }

    /** Points this JVM's app at a backend (tests call it with the started server's base URL). */
    public static void pointAt(String baseUrl) {
        if (baseUrl == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, baseUrl);
        }
    }

    /** Moves (or adds) the route to the end of the builder's application interceptors; returns the builder. */
    public static OkHttpClient.Builder install(OkHttpClient.Builder builder) {
        builder.interceptors().removeIf(i -> i instanceof BackendRoute);
        builder.interceptors().add(INSTANCE);
        return builder;
    }

    /** Rewrites one URL (http, https, ws or wss) to the backend; unchanged when no backend is named. */
    public static String rewrite(String url) {
        HttpUrl target = backend();
        if (target == null || url == null) {
            return url;
        }
        String httpUrl = url;
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            httpUrl = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            httpUrl = "https:" + url.substring(4);
        }
        HttpUrl parsed = HttpUrl.parse(httpUrl);
        if (parsed == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = backend();
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        if (url.host().equals(target.host()) && url.port() == target.port()) {
            return chain.proceed(request);
        }
        HttpUrl routed = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        Request.Builder builder = request.newBuilder().url(routed);
        if (request.header(ORIGINAL_HOST) == null) {
            builder.header(ORIGINAL_HOST, url.host());
        }
        return chain.proceed(builder.build());
    }
}
