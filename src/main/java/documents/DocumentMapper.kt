/*
 * Converts document and inode DTOs from the remote API into the app's Document model. Absent
 * fields become empty strings, zero or defaults, so even a null DTO yields a Document named
 * "Unknown". Both mappers pass URLs through buildUrl. Depending on its flags, buildUrl can strip
 * the existing query and, for files not marked public, append the user's token from AuthRepository
 * as a jwt parameter.
 */
package documents

import android.net.Uri
import app.auth.session.AuthRepository
import app.core.orTrue
import app.core.orZero
import app.core.orZeroLong
import app.document.Document
import app.document.DocumentOwner
import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.InodeDTO
import java.math.BigDecimal

class DocumentMapper(
    val authRepository: AuthRepository
) {
    /**
     * With appendParams false the existing query string is dropped before the jwt is added, so a
     * private preview URL carries only the token.
     */
    fun buildUrl(rawUrl: String, isFilePublic: Boolean, appendParams: Boolean): String {
        val uriBuilder = Uri.parse(rawUrl).buildUpon()
        if (!appendParams) {
            uriBuilder.clearQuery()
        }

        // Empty URLs never receive a token.
        if (!isFilePublic && rawUrl.isNotEmpty()) {
            uriBuilder.appendQueryParameter("jwt", authRepository.getUserToken())
        }

        return uriBuilder.build().toString()
    }

    /**
     * A non-null isFolderOverride wins; otherwise a mimeGroup of "dir" marks a folder. The mime
     * type prefers mimeType and falls back to mimeGroup when it is null or empty.
     */
    fun toDocument(dto: DocumentDTO?, isFolderOverride: Boolean?): Document {
        val owner = dto?.owner
        return Document(
            id = orZeroLong(dto?.id),
            name = dto?.filename ?: "Unknown",
            createdAt = dto?.createdAt.orEmpty(),
            updatedAt = dto?.updatedAt.orEmpty(),
            downloadUrl = buildUrl(
                rawUrl = dto?.downloadUrl.orEmpty(),
                isFilePublic = dto?.isFilePublic.orTrue(),
                appendParams = true
            ),
            previewUrl = buildUrl(
                rawUrl = dto?.downloadUrl.orEmpty(),
                isFilePublic = dto?.isFilePublic.orTrue(),
                appendParams = false
            ),
            mimeType = dto?.mimeType.orEmpty().ifEmpty { null } ?: dto?.mimeGroup.orEmpty(),
            owner = DocumentOwner(
                arn = owner?.arn.orEmpty(),
                avatar = owner?.avatar.orEmpty(),
                email = owner?.email.orEmpty(),
                name = owner?.name.orEmpty()
            ),
            groups = dto?.groupNames.orEmpty().joinToString(),
            size = dto?.size.orEmpty(),
            childrenCount = dto?.childrenCount.orZero(),
            isFolder = isFolderOverride ?: (dto?.mimeGroup == "dir")
        )
    }

    fun toInode(dto: InodeDTO?, isFolder: Boolean): Document = Document(
        id = orZeroLong(dto?.id),
        name = dto?.filename ?: "Unknown",
        downloadUrl = buildUrl(
            rawUrl = dto?.downloadUrl.orEmpty(),
            isFilePublic = dto?.isFilePublic.orTrue(),
            appendParams = true
        ),
        mimeType = dto?.metadata?.mimeType.orEmpty(),
        owner = DocumentOwner(
            name = dto?.owner?.name.orEmpty()
        ),
        groups = dto?.groups.orEmpty().joinToString(),
        size = (dto?.metadata?.fileSize?.toDouble() ?: BigDecimal.ZERO.toDouble()).let { fileSize ->
            when {
                // Sizes use binary units: 1_073_741_824 is 1024³ and 1_048_576 is 1024². For
                // example, 5_242_880 gives "5.0 MB" and 1536 gives "2 kB" because %.0f rounds 1.5
                // up. A size of 500 gives "500.0 bytes" since the value is a Double.
                fileSize >= 1_073_741_824 -> "%.1f GB".format(fileSize / 1_073_741_824)
                fileSize >= 1_048_576 -> "%.1f MB".format(fileSize / 1_048_576)
                fileSize >= 1024 -> "%.0f kB".format(fileSize / 1024)
                else -> "$fileSize bytes"
            }
        },
        childrenCount = dto?.childrenCount.orZero(),
        isFolder = isFolder
    )
}
