/*
 * A student as the JSON sends it: the id, name and avatar fields read either their camelCase key
 * or the snake_case alternate. Any key left out stays null, including balance.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentDTO(
    @field:SerializedName(alternate = ["user_id"], value = "userId") val userId: String? = null,
    @field:SerializedName(alternate = ["first_name"], value = "firstName") val firstName: String? = null,
    @field:SerializedName(alternate = ["last_name"], value = "lastName") val lastName: String? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName(alternate = ["avatar_url"], value = "avatarUrl") val avatarUrl: String? = null,
    @field:SerializedName("balance") val balance: Int? = null,
)
