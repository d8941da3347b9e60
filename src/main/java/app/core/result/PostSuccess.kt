/*
 * Wraps a TranslatedPost as the successful ResultWrapper; equality and hashing defer entirely to
 * the post's own equals and hashCode.
 */
package app.core.result

import app.stream.data.TranslatedPost

class PostSuccess(val post: TranslatedPost) : ResultWrapper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostSuccess) return false
        if (post != other.post) return false
        return true
    }

    override fun hashCode(): Int {
        return post.hashCode()
    }

    override fun toString(): String {
        return "Success(post=$post)"
    }
}
