/*
 * Declares Retrofit suspend calls that list a ward's teacher classes, read one class's settings
 * and check a directory's access, each returning the raw Response for the caller to check.
 */
package app.rooms.classes

import com.branelor.rooms.classes.provider.repository.models.ClassSettingsDTO
import com.branelor.rooms.classes.provider.repository.models.ClassesDTO

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ClassesApi {
    @GET("v1/classes_teachers")
    suspend fun getClassesForTeachers(
        @Header("Lms-Ward-Id") wardId: String,
        @Query("order_by") orderBy: String?,
    ): Response<ClassesDTO>

    @GET("v1/classes/{class_id}/settings")
    suspend fun getClassSettings(
        @Path("class_id") id: String
    ): Response<ClassSettingsDTO>

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, not from
     * any path the base URL carries.
     */
    @GET("/v1/directories/{compose_id}/access")
    suspend fun getDirectoryAccess(
        @Path("compose_id") id: String,
    ): Response<Any?>
}
