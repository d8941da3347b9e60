/*
 * Holds one outgoing RUM request: an id, target URL, headers and raw body bytes, plus a fixed
 * description and content type. Equality, hashing and the string form all read the body by content
 * rather than by array reference. So two requests built from equal bytes compare and hash alike,
 * and the body's bytes appear in the printed form.
 */
package app.rum

/**
 * Request carrying RUM data.
 */
class RumRequest(
    val id: String,
    val url: String,
    val headers: Map<String, Any>,
    val body: ByteArray
) {
    val description = "RUM Request"

    val contentType: String? = CONTENT_TYPE_RUM

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RumRequest) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (headers != other.headers) return false
        // The body array is compared by content.
        if (!body.contentEquals(other.body)) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        // contentHashCode matches the contentEquals check in equals; the array's identity hash
        // would give equal requests different hashes.
        result = 31 * result + body.contentHashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Request(id=$id, description=$description, url=$url, headers=$headers, " +
                "body=${body.contentToString()}, contentType=$contentType)"
    }

    private companion object {
        const val CONTENT_TYPE_RUM = "text/plain;charset=UTF-8"
    }
}
