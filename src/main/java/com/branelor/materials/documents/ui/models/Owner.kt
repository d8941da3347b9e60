/*
 * Holds an owner's identifiers and display details, each defaulting to an empty string.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep

@Keep
data class Owner(
    val arn: String = "",
    val avatar: String = "",
    val email: String = "",
    val name: String = "",
)
