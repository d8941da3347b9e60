/*
 * Fetches an organization's schools and its branding from a remote API and turns the nullable
 * response objects into non-null domain models. Each fetch makes one API call. A thrown exception
 * or an unsuccessful response becomes Failure(UnknownFailure), and any other result is mapped and
 * wrapped in Success. Missing fields get defaults: -1 for ids, zero for positions, empty strings
 * and lists, and false for flags.
 */
package app.organization.data

import app.core.orFalse
import app.core.orZero
import app.organization.api.OrganizationApi
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.LinksColor
import app.school.model.PrimaryColor
import app.school.model.School
import app.school.model.SchoolBranding
import app.school.model.SchoolSettings
import app.school.model.Section
import app.organization.OrganizationMapper
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure
import section.SectionType

/**
 * Keeps no mutable state between calls, so the two fetches can run in any order.
 */
class RemoteOrganizationRepository (
    private val api: OrganizationApi,
    private val mapper: OrganizationMapper,
) : LiveFeedRemoteSource {

    /**
     * A successful response whose body or schools list is null still gives Success with an empty
     * list, not a failure.
     */
    override suspend fun fetchSchools(organizationId: Long): Result<List<School>> {
        val response = try {
            // The catch returns early from the whole function, so response is always a real
            // response after this block.
            api.getSecondaryOrganizations(organizationId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val dto = response.body()
            val schools = dto?.schools?.map { schoolDto ->
                val featureFlags = dto.featureFlags
                val settingsDto = schoolDto.settings
                val mobileDto = settingsDto?.mobile

                // A missing school id becomes -1, so callers cannot tell such schools apart by id.
                School(
                    id = schoolDto.id ?: -1,
                    name = schoolDto.name.orEmpty(),
                    token = schoolDto.token.orEmpty(),
                    organizationAlias = schoolDto.organizationAlias.orEmpty(),
                    position = schoolDto.position.orZero(),
                    sections = schoolDto.sections?.map { sectionDto ->
                        // The section type is resolved from the keyword of its first feature.
                        val firstFeature = sectionDto.features?.firstOrNull().orEmpty().takeIf(String::isNotBlank)
                        // Only the first feature is checked and any later ones are ignored. A null
                        // or empty features list, or a blank first keyword, gives null here and
                        // falls back to UNKNOWN. So does a keyword that no entry lists. If several
                        // entries list the keyword, the first one in entries order wins.
                        val sectionType = when (firstFeature?.let { keyword -> SectionType.entries.find { keyword in it.keywords } } ?: SectionType.UNKNOWN) {
                            // This when is used as a value, so it must cover every SectionType;
                            // adding an entry there stops compilation until it gets a branch here.
                            SectionType.LIVE_FEED -> FeedType.LIVE_FEED
                            SectionType.NEWS -> FeedType.NEWS
                            SectionType.EVENTS -> FeedType.EVENTS
                            SectionType.ATHLETICS -> FeedType.ATHLETICS
                            SectionType.STAFF -> FeedType.STAFF
                            SectionType.DINING -> FeedType.DINING
                            SectionType.NOTIFICATIONS -> FeedType.NOTIFICATIONS
                            SectionType.DOCUMENTS -> FeedType.DOCUMENTS
                            SectionType.SETTINGS -> FeedType.SETTINGS
                            SectionType.PAGES -> FeedType.PAGES
                            SectionType.FORMS -> FeedType.FORMS
                            SectionType.SOCIAL_MEDIA -> FeedType.SOCIAL_MEDIA
                            SectionType.UNKNOWN -> FeedType.UNKNOWN
                        }
                        // A null sections list gives the school an empty sections list, and null
                        // filters give each section an empty filters list.
                        Section(
                            id = sectionDto.id ?: -1L,
                            name = sectionDto.name.orEmpty(),
                            icon = sectionDto.icon.orEmpty(),
                            filters = sectionDto.filters?.map { filterDto ->
                                Filter(
                                    id = filterDto.id ?: -1L,
                                    name = filterDto.name.orEmpty(),
                                    position = filterDto.position.orZero()
                                )
                            } ?: emptyList(),
                            forms = sectionDto.links?.forms.orEmpty(),
                            type = sectionType,
                            position = sectionDto.position.orZero(),
                        )
                    } ?: emptyList(),
                    isFavourite = false,
                    settings = SchoolSettings(
                        isHomeScreenEnabled = settingsDto?.mobile?.isHomeScreenEnabled.orFalse(),
                        isCombinedFeedEnabled = mobileDto?.isCombineedFeedEnabled.orFalse(),
                        isFormsEnabled = featureFlags?.isFormsEnabled.orFalse(),
                        toggleMediaText = mobileDto?.appToggleName.orEmpty(),
                        schoolsMenuButtonText = mobileDto?.appButtonText.orEmpty(),
                    ),
                    logoUrl = schoolDto.logoUrl.orEmpty()
                )
            } ?: emptyList()
            // This return leaves the function directly with the mapped list, skipping the outer
            // return of the if expression.
            return Success(schools)
        } else {
            Failure(UnknownFailure)
        }
    }

    /**
     * A successful response with a null body still gives Success, with every field set to its
     * default.
     */
    override suspend fun fetchSchoolBranding(organizationId: Long): Result<SchoolBranding> {
        val response = try {
            api.getSchoolBrandingConfig(organizationId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val dto = response.body()
            return Success(
                SchoolBranding(
                    id = dto?.id ?: -1,
                    schoolId = dto?.schoolId ?: -1,
                    schoolName = dto?.schoolName.orEmpty(),
                    logo = dto?.logo?.url.orEmpty(),
                    primaryColor = PrimaryColor(
                        alpha = dto?.info?.primaryColor?.alpha ?: 1,
                        hex = dto?.info?.primaryColor?.hex.orEmpty(),
                        hex8 = dto?.info?.primaryColor?.hex8.orEmpty()
                    ),
                    linksColor = LinksColor(
                        alpha = dto?.info?.linksColor?.alpha ?: 1,
                        hex = dto?.info?.linksColor?.hex.orEmpty(),
                        hex8 = dto?.info?.linksColor?.hex8.orEmpty()
                    )
                )
            )
        } else {
            // Any non-successful status is reported as the same UnknownFailure, with no status
            // code or error body passed on.
            Failure(UnknownFailure)
        }
    }

}
