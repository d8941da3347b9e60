/*
 * Describes one file for display as a parcelable DocumentUI, passing no id to the base, so the
 * inherited id starts at 0.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.documents.actions.OwnerUi

@Keep
@Parcelize
data class DocumentsFileUI(
    val url: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val fileExtension: String = "",
    val name: String = "",
    val mimeType: String = "",
    val mimeGroup: String = "",
    val owner: OwnerUi = OwnerUi("", "", "", ""),
    val groups: String = ""
) : DocumentUI() {
    /**
     * Left out of the parcel, so after restoring, icon is back to 0 and must be set again.
     */
    @IgnoredOnParcel
    var icon: Int = 0
}
