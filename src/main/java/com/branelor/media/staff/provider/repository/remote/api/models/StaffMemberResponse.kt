package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep

import app.json.JsonName

@Keep
data class StaffMemberResponse(
    @JsonName("id") val id: Long? = null,
    @JsonName("full_name") val fullName: String? = null,
    @JsonName("first") val first: String? = null,
    @JsonName("last") val last: String? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("department") val department: String? = null,
    @JsonName("email") val email: String? = null,
    @JsonName("phone_number") val phoneNumber: String? = null,
    @JsonName("link") val link: String? = null,
    @JsonName("avatar") val avatar: String? = null,
    @JsonName("filter_color") val filterColor: String? = null
)
