/*
 * Declares Retrofit endpoints addressed by string ids. They cover file info returning a
 * DocumentDTO, a directory listing, and a search inside a directory. Results come back as raw
 * Responses for the caller to check.
 */
package documents

import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.ParentDirectoryDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.SearchDirectoryDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InodeService {
    @GET("inodes/{file_id}/info.json")
    suspend fun getFileInfo(
        @Path("file_id") id: String
    ): Response<DocumentDTO>

    @GET("directories/{directory_id}.json")
    suspend fun getDirectory(
        @Path("directory_id") id: String
    ): Response<ParentDirectoryDTO>

    /**
     * The search puts the directory id under an inodes path rather than the directories path used
     * for listing, and sends its text as the query parameter.
     */
    @GET("inodes/{directory_id}/search.json")
    suspend fun searchDirectory(
        @Path("directory_id") id: String,
        @Query("query") query: String
    ): Response<SearchDirectoryDTO>
}
