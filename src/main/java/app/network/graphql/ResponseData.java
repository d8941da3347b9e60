package app.network.graphql;

import okio.BufferedSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class representing an HTTP response.
 * <p>
 * It helps encapsulate the HTTP status code, headers, and body content of a response.
 */
public final class ResponseData {
    public final BufferedSource body;
    public final List headers;
    public final int statusCode;

    public ResponseData(int statusCode, ArrayList headers, BufferedSource body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
