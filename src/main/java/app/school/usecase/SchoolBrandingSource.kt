package app.school.usecase

import app.init.BaseInitializer

/** The branding (name, logo, colours) of the current school: a [app.init.Success] with it, or a failure. */
interface SchoolBrandingSource {
    suspend fun fetchCurrentSchoolBranding(): BaseInitializer
}
