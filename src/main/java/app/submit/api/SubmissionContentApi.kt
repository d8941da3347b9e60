/*
 * Retrofit calls on one assignment submission, named by its id in the path: one reads its history,
 * the other patches its content. Both suspend and return the raw Response, so callers check the
 * status themselves.
 */
package app.submit.api

import com.branelor.submit.assignment.provider.repository.models.SubmissionHistoriesDTO
import com.branelor.submit.assignment.provider.repository.models.UpdateSubmissionContentDTO

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface SubmissionContentApi {
    @GET("v1/assignment_submissions/{assignment_submission_id}/histories")
    suspend fun getSubmissionHistories(
        @Path("assignment_submission_id") assignmentSubmissionId: String
    ): Response<SubmissionHistoriesDTO>

    /**
     * With Unit as the body type, success is known from the status code alone.
     */
    @PATCH("v1/assignment_submissions/{assignment_submission_id}/content")
    suspend fun updateSubmissionContent(
        @Path("assignment_submission_id") assignmentSubmissionId: String,
        @Body assignmentItemSubmissionContentDTO: UpdateSubmissionContentDTO
    ): Response<Unit>
}
