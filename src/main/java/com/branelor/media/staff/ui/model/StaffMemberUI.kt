/*
 * Serializable staff record for the UI, with empty defaults.
 */
package com.branelor.media.staff.ui.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
data class StaffMemberUI(
    val id: Long = 0L,
    val avatar: String = "",
    var first: String = "",
    var last: String = "",
    val fullName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val link: String = "",
    val title: String = "",
    val department: String = "",
    val filterColor: String = ""
) : Serializable {

    /**
     * Hashes a subset of the fields the generated equals compares, so equal objects keep equal
     * hashes; changing first or last leaves it unchanged.
     */
    override fun hashCode(): Int = Objects.hash(id, fullName, title, email, phoneNumber, avatar, link)
}
