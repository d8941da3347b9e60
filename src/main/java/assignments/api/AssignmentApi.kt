/*
 * Retrofit endpoint that fetches one assignment by id; Response exposes the HTTP status, and the
 * body may be null.
 */
package assignments.api

import com.branelor.assignments.provider.repository.models.AssignmentDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AssignmentApi {

    @GET("v1/assignments/{assignment_id}")
    suspend fun getAssignment(@Path("assignment_id") assignmentId: String): Response<AssignmentDTO?>
}
