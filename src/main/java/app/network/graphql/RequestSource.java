package app.network.graphql;

import okio.BufferedSink;

/**
 * Represents an abstraction for a source of request data.
 */
public interface RequestSource {
    /**
     * Writes the request data to the given Sink.
     *
     * @param sink The Sink to write the data to.
     */
    void writeTo(BufferedSink sink);

    /**
     * Retrieves the name of the request.
     *
     * @return The name of the request.
     */
    String getName();

    /**
     * Retrieves the content length of the request.
     *
     * @return The content length in bytes.
     */
    long getContentLength();
}
