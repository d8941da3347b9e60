package app.classinfo

import app.athletics3.SharedUtils
import app.classes.ClassInfo
import app.classinfo.network.ClassInfoService
import app.core.orFalse

import result.Failure
import result.Success
import result.UnknownFailure

class ClassInfoRepository(
    private val api: ClassInfoService,
    private val mapper: SharedUtils
) {
    suspend fun fetchClassInfo(classId: String): Any {
        val response = try {
            api.fetchClassInfo(classId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val resp = response.body()
            Success(
                ClassInfo(
                    id = resp?.id.orEmpty(),
                    className = resp?.className.orEmpty(),
                    buildingId = resp?.buildingId.orEmpty(),
                    classDescription = resp?.description.orEmpty(),
                    colorCodes = resp?.colorCodes.orEmpty().associate {
                        it.code.orEmpty() to it.selected.orFalse()
                    },
                    publishStatus = resp?.published.orFalse(),
                    owner = mapper.toTeacherModel(resp?.owner),
                    createdAt = resp?.createdAt.orEmpty(),
                    updatedAt = resp?.updatedAt.orEmpty(),
                    archivedAt = resp?.archivedAt.orEmpty(),
                    translatedDescription = resp?.translatedContentDTO?.description.orEmpty(),
                )
            )
        } else {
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
