/*
 * Parcelable form data of plain strings, so instances can travel in Android Bundles.
 */
package forms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormUI(
    val id: String,
    val uniqueId: String,
    val title: String,
    val status: String,
    val closeDate: String,
    val brandId: String,
    val description: String
) : Parcelable
