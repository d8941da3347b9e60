/*
 * Retrofit interface with three suspend GET calls under a class's behaviors path: incentives for
 * the whole class, and notes and incentives for one student. Each returns a raw Response wrapper,
 * so callers must check the status and body themselves.
 */
package pbis.behavior.api

import com.branelor.pbis.provider.data.remote.models.ClassIncentivesResponseDTO
import com.branelor.pbis.provider.data.remote.models.NotesResponseDTO
import com.branelor.pbis.provider.data.remote.models.StudentIncentivesResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PbisBehaviorApi {

    @GET("v1/classes/{classId}/behaviors/incentives")
    suspend fun getClassIncentives(
        @Path("classId") classId: String,
    ): Response<ClassIncentivesResponseDTO>

    /**
     * Retrofit fills in studentUserId and classId as URL-encoded path segments.
     */
    @GET("v1/classes/{classId}/behaviors/{studentUserId}/notes")
    suspend fun getNotes(
        @Path("classId") classId: String,
        @Path("studentUserId") studentUserId: String,
    ): Response<NotesResponseDTO>

    @GET("v1/classes/{classId}/behaviors/{studentUserId}/incentives")
    suspend fun getStudentIncentives(
        @Path("classId") classId: String,
        @Path("studentUserId") studentUserId: String,
    ): Response<StudentIncentivesResponseDTO>

}
