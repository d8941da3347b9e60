package app.resources;

import payload.RequestPayload;

import java.net.URL;

/**
 * Holds a {@link URL}, a {@link RequestPayload} and a string.
 */
public final class ResourceRequest {
    public final URL url;
    public final RequestPayload loader;
    public final String request;

    public ResourceRequest(URL url, RequestPayload loader, String request) {
        this.url = url;
        this.loader = loader;
        this.request = request;
    }
}
