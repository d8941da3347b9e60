/*
 * Declares Retrofit endpoints for a section's documents. The root folder and a single folder use
 * v1 paths keyed by school and section ids, while search uses a v2 path keyed only by section,
 * with the text sent as q. Each call suspends and returns the raw Response, leaving status
 * handling to the caller.
 */
package documents

import com.branelor.materials.documents.provider.repository.remote.api.models.FileSearchResponse
import com.branelor.materials.documents.provider.repository.remote.api.models.RootFolderResponse
import com.branelor.materials.documents.provider.repository.remote.api.models.SingleFolderResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentService {
    @GET("v1/o/{school_id}/s/{section_id}/documents.json")
    suspend fun getRootFolder(
        @Path("school_id") orgId: Long,
        @Path("section_id") sectionId: Long
    ): Response<RootFolderResponse>

    @GET("v1/o/{school_id}/s/{section_id}/documents/{folder_id}.json")
    suspend fun getFolder(
        @Path("school_id") orgId: Long,
        @Path("section_id") sectionId: Long,
        @Path("folder_id") folderId: Long?
    ): Response<SingleFolderResponse>

    @GET("v2/s/{section_id}/documents/search")
    suspend fun searchDocuments(
        @Path("section_id") sectionId: Long,
        @Query("q") query: String
    ): Response<FileSearchResponse>
}
