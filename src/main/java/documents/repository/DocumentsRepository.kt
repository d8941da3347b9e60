/*
 * Fetches folders, files, directories and search results from two remote services and turns each
 * response into a DataResult that wraps app Document and Directory models. Every public method
 * follows the same steps: call the service in a try, check isSuccessful, cast the body to the
 * expected DTO, map it, and wrap it in Success. An exception from the service call, or an
 * unsuccessful response, becomes Failure(UnknownFailure), so callers never see the error detail.
 * Tenant and section lookups go through DocumentService and build Documents inline. Path- and
 * id-based lookups go through InodeService and pass conversion to DocumentMapper.
 */
package documents.repository

import app.core.orTrue
import app.core.orZero
import app.core.orZeroLong
import app.document.Directory
import app.document.Document
import app.document.DirectoryPath
import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.FileSearchResponse
import com.branelor.materials.documents.provider.repository.remote.api.models.ParentDirectoryDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.RootFolderResponse
import com.branelor.materials.documents.provider.repository.remote.api.models.SearchDirectoryDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.SingleFolderResponse
import documents.DocumentMapper
import documents.DocumentService
import documents.InodeService
import result.DataResult
import result.Failure
import result.Success
import result.UnknownFailure

class DocumentsRepository(
    private val filesAPI: InodeService,
    private val documentsAPI: DocumentService,
    private val mapper: DocumentMapper
) {

    /**
     * A successful response with a null body still yields Success, holding an empty Directory with
     * name "" and id 0, because every field falls back through null-safe calls.
     */
    suspend fun getFolder(tenantId: Long, sectionId: Long, iNodeId: Long): DataResult {
        val response = try {
            documentsAPI.getFolder(tenantId, sectionId, iNodeId)
        } catch (e: Exception) {
            // The try is an expression, so this return leaves the whole function and response is
            // only bound when the call succeeds.
            return Failure(UnknownFailure)
        }

        if (response.isSuccessful) {
            // The cast is to a nullable type, so a null body passes through; a body of any other
            // type would throw here, outside the try.
            val body = response.body() as SingleFolderResponse?
            val directories = body?.folder?.folders?.map {
                // Subfolders carry no URL; a missing name becomes "Unknown" and a missing count
                // becomes 0.
                Document(
                    id = it.id.orZeroLong(),
                    name = it.folderName ?: "Unknown",
                    isDirectory = true,
                    itemsCount = it.itemsCount.orZero()
                )
            }.orEmpty()

            // Each asset gets two URLs from the same raw url: pathPreview is built with
            // appendParams false and path with it true. A missing isFilePublic flag counts as true
            // through orTrue.
            val files = body?.folder?.assets?.map { file ->
                Document(
                    name = file.fileName ?: "Unknown",
                    pathPreview = mapper.buildUrl(
                        file.url.orEmpty(),
                        file.isFilePublic.orTrue(),
                        appendParams = false,
                    ),
                    path = mapper.buildUrl(
                        file.url.orEmpty(),
                        file.isFilePublic.orTrue(),
                        appendParams = true,
                    ),
                    fileExtension = file.fileExtension.orEmpty(),
                    itemsCount = 0,
                    fileSize = file.fileSize.orEmpty(),
                    isDirectory = false,
                )
            }.orEmpty()

            return Success(
                Directory(
                    name = body?.folder?.folderName.orEmpty(),
                    id = body?.folder?.id.orZeroLong(),
                    files = files,
                    directories = directories
                )
            )
        }
        return Failure(UnknownFailure)
    }

    suspend fun getFile(fileId: String): DataResult {
        val response = try {
            filesAPI.getFileInfo(fileId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val body = response.body() as DocumentDTO?
            Success(mapper.toDocument(body, null))
        } else Failure(UnknownFailure)
    }

    /**
     * Breadcrumb entries, name and timestamps fall back to empty strings and the id falls back to
     * 0 when the body or a field is missing.
     */
    suspend fun getDirectory(directoryPath: String): DataResult {
        val response = try {
            filesAPI.getDirectory(directoryPath)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val body = response.body() as ParentDirectoryDTO?
            Success(
                Directory(
                    id = body?.id.orZeroLong(),
                    path = body?.path?.map { directoryPath ->
                        DirectoryPath(
                            name = directoryPath?.name.orEmpty(),
                            path = directoryPath?.path.orEmpty(),
                        )
                    }.orEmpty(),
                    name = body?.filename.orEmpty(),
                    createdAt = body?.createdAt.orEmpty(),
                    updatedAt = body?.updatedAt.orEmpty(),
                    directories = body?.directories.orEmpty().map {
                        // Directory children are mapped with true and file children with false.
                        // This split comes from the response's own directories and files lists,
                        // not from any field on the items.
                        mapper.toDocument(it, true)
                    },
                    files = body?.files.orEmpty().map {
                        mapper.toDocument(it, false)
                    }
                )
            )
        } else Failure(UnknownFailure)
    }

    /**
     * Unlike getFolder, asset URLs are used as they are for both pathPreview and path, with no
     * buildUrl call. The returned Directory gets no name or id.
     */
    suspend fun getRootFolder(tenantId: Long, sectionId: Long): DataResult {
        val response = try {
            documentsAPI.getRootFolder(tenantId, sectionId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (response.isSuccessful) {
            val body = response.body() as RootFolderResponse?
            val directories = body?.folders?.map {
                Document(
                    id = it.id.orZeroLong(),
                    name = it.folderName ?: "Unknown",
                    isDirectory = true,
                    itemsCount = it.itemsCount.orZero()
                )
            }.orEmpty()

            val files = body?.assets?.map {
                Document(
                    name = it.fileName ?: "Unknown",
                    pathPreview = it.url.orEmpty(),
                    path = it.url.orEmpty(),
                    fileExtension = it.fileExtension.orEmpty(),
                    fileSize = it.fileSize.orEmpty(),
                    isDirectory = false,
                    itemsCount = 0,
                )
            }.orEmpty()

            // Only files and directories are set here; the other Directory fields keep the
            // defaults of its constructor.
            return Success(Directory(files = files, directories = directories))
        }
        return Failure(UnknownFailure)
    }

    /**
     * Results are flat, so the returned Directory carries only files. URLs are built the same way
     * as in getFolder.
     */
    suspend fun searchFiles(tenantId: Long, query: String): DataResult {
        val response = try {
            documentsAPI.searchDocuments(tenantId, query)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (response.isSuccessful) {
            val body = response.body() as FileSearchResponse?
            val files = body?.results?.map { file ->
                Document(
                    name = file.fileName ?: "Unknown",
                    pathPreview = mapper.buildUrl(
                        file.url.orEmpty(),
                        file.isFilePublic.orTrue(),
                        appendParams = false,
                    ),
                    path = mapper.buildUrl(
                        file.url.orEmpty(),
                        file.isFilePublic.orTrue(),
                        appendParams = true,
                    ),
                    fileExtension = file.fileExtension.orEmpty(),
                    itemsCount = 0,
                    fileSize = file.fileSize.orEmpty(),
                    isDirectory = false,
                )
            }.orEmpty()

            return Success(Directory(files = files))
        }
        return Failure(UnknownFailure)
    }

    /**
     * Both result lists come from the single inodes list, split by mimeGroup.
     */
    suspend fun searchDirectory(path: String, query: String): DataResult {
        val response = try {
            filesAPI.searchDirectory(path, query)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        if (response.isSuccessful) {
            val body = response.body() as SearchDirectoryDTO?

            // Inodes whose mime group is "dir" are folders, everything else is a file
            val directories = body?.inodes
                ?.filter { it.mimeGroup == "dir" }
                ?.map { mapper.toInode(it, true) }
                .orEmpty()

            // The test is a plain inequality, so an inode whose mimeGroup is null or anything
            // other than "dir" lands here. For example, groups "dir", "pdf" and null give 1
            // directory and 2 files.
            val files = body?.inodes
                ?.filter { it.mimeGroup != "dir" }
                ?.map { mapper.toInode(it, false) }
                .orEmpty()

            return Success(Directory(files = files, directories = directories))
        }
        return Failure(UnknownFailure)
    }
}
