package app.network.graphql;

/**
 * Enum representing HTTP methods.
 * <p>
 * GET - Used to request resources.
 * POST - Used to submit data to be processed to a specified resource.
 */
public enum HttpMethod {
    Get, Post
}
