/*
 * Declares the Retrofit endpoints for one assessment, each keyed by its id in the path: posting a
 * student's answers, and fetching its questions, the student's submission and the student's
 * results. All are suspend calls that return a Retrofit Response, so callers must check the status
 * and a possibly null body themselves.
 */
package app.assessments.api

import com.branelor.rooms.assessments.provider.remote.models.QuestionListDTO
import com.branelor.rooms.assessments.provider.remote.models.ResultsDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmissionResponseDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswersDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AssessmentApi {

    /**
     * The answer response is typed Any, so its body carries no model.
     */
    @POST("v1/assessments/{assessment_id}/answers")
    suspend fun submitAnswers(
        @Path("assessment_id") assessmentId: String, @Body body: SubmitAnswersDTO
    ): Response<Any>

    @GET("v1/assessments/{assessment_id}/questions")
    suspend fun getQuestions(
        @Path("assessment_id") assessmentId: String
    ): Response<QuestionListDTO>

    @GET("v1/assessments/{assessment_id}/student_submission")
    suspend fun getStudentSubmission(
        @Path("assessment_id") assessmentId: String
    ): Response<SubmissionResponseDTO>

    @GET("v1/assessments/{assessment_id}/student_results")
    suspend fun getStudentResults(
        @Path("assessment_id") assessmentId: String
    ): Response<ResultsDTO>
}
