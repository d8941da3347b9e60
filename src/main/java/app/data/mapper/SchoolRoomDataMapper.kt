package app.data.mapper

import app.notifications.model.SchoolEntity
import app.school.model.School

/** Schools to the rows of the local schools table (the favourite flag is the row's checked state). */
class SchoolRoomDataMapper {

    fun mapRooms(schools: List<School>): List<SchoolEntity> = schools.map { school ->
        SchoolEntity(
            id = school.id,
            name = school.name,
            orgAlias = school.organizationAlias,
            token = school.token,
            checked = school.isFavourite,
            isHomeFeedEnabled = school.settings.isHomeScreenEnabled,
            isCombinedFeedEnabled = school.settings.isCombinedFeedEnabled,
            position = school.position,
            appButtonText = school.settings.schoolsMenuButtonText,
            appToggleName = school.settings.toggleMediaText,
            logoUrl = school.logoUrl
        )
    }
}
