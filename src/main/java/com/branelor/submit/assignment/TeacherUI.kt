/*
 * A Parcelable teacher record whose fields all default to empty strings.
 */
package com.branelor.submit.assignment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = ""
) : Parcelable {
    /**
     * Joins the names with one space: "A" and "" give "A ".
     */
    val fullName: String
        get() = "$firstName $lastName"
}
