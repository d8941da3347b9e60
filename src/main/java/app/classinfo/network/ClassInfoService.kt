/*
 * Retrofit interface whose two suspend calls put the class id into the request path and return the
 * raw Response. Callers read the status and body themselves, since Retrofit returns non-success
 * HTTP replies instead of throwing.
 */
package app.classinfo.network

import com.branelor.rooms.classinfo.provider.repository.remote.api.models.ClassInfoContentDTO
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeachersResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Class info of the rooms backend: a class's details and its teachers. */
interface ClassInfoService {

    @GET("v1/classes/{class_id}")
    suspend fun fetchClassInfo(
        @Path("class_id") classId: String
    ): Response<ClassInfoContentDTO>

    @GET("v1/classes/{class_id}/teachers")
    suspend fun fetchTeachers(
        @Path("class_id") classId: String
    ): Response<TeachersResponseDTO>
}
