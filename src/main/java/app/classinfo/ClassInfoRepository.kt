/*
 * Fetches a class record and its teacher list through ClassInfoService and turns each reply into
 * app models wrapped in Success, or into Failure(UnknownFailure). Both methods follow one path:
 * make the call, catch any exception, check isSuccessful, then map the body with null fields
 * replaced by defaults. Teacher records go through ClassInfoMapper.toTeacherModel in both methods.
 */
package app.classinfo

import app.classes.ClassInfo
import app.classinfo.network.ClassInfoService
import app.core.orFalse

import result.Failure
import result.Success
import result.UnknownFailure

class ClassInfoRepository(
    private val api: ClassInfoService,
    private val mapper: ClassInfoMapper
) {
    /**
     * A 2xx reply with a null body still gives Success, with every string field empty, because
     * each field is read through resp?.
     */
    suspend fun fetchClassInfo(classId: String): Any {
        val response = try {
            api.fetchClassInfo(classId)
        } catch (e: Exception) {
            // Any exception from the call returns here, so the status check is never reached.
            return Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val resp = response.body()
            Success(
                ClassInfo(
                    id = resp?.id.orEmpty(),
                    className = resp?.className.orEmpty(),
                    buildingId = resp?.buildingId.orEmpty(),
                    description = resp?.description.orEmpty(),
                    colorCodes = resp?.colorCodes.orEmpty().associate {
                        // associate keeps the last pair for a key, so two entries with the same
                        // code leave only the later one; a null code becomes the empty-string key.
                        it.code.orEmpty() to it.selected.orFalse()
                    },
                    published = resp?.published.orFalse(),
                    owner = mapper.toTeacherModel(resp?.owner),
                    createdAt = resp?.createdAt.orEmpty(),
                    updatedAt = resp?.updatedAt.orEmpty(),
                    archivedAt = resp?.archivedAt.orEmpty(),
                    translated = resp?.translatedContentDTO?.description.orEmpty(),
                )
            )
        } else {
            // Retrofit's isSuccessful covers only codes 200 to 299.
            Failure(UnknownFailure)
        }
    }

    suspend fun fetchTeachers(classId: String): Any {
        val response = try {
            api.fetchTeachers(classId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            // A null body or null teacherList gives Success with an empty list.
            val resp = response.body()
            Success(
                resp?.teacherList.orEmpty().map {
                    mapper.toTeacherModel(it)
                }
            )
        } else {
            Failure(UnknownFailure)
        }
    }
}
