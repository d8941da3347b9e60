/*
 * Declares Retrofit suspend calls for a parent organization's secondary organizations and a
 * school's branding config, each returning the raw Response so callers check its status.
 */
package app.organization.api

import com.branelor.organization.provider.repository.remote.api.models.OrganizationInfoResponse
import com.branelor.organization.provider.repository.remote.api.models.SchoolBrandingResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

interface OrganizationApi {
    @GET("v1/p/{parent_organization_id}/secondary_organizations.json")
    suspend fun getSecondaryOrganizations(
        @Path("parent_organization_id") parentOrgId: Long
    ): Response<OrganizationInfoResponse>

    /**
     * Uses the v4 path, unlike the v1 secondary-organizations call.
     */
    @GET("v4/o/{school_id}/cms/config")
    suspend fun getSchoolBrandingConfig(
        @Path("school_id") schoolId: Long
    ): Response<SchoolBrandingResponse>
}
