/*
 * Parcelable base for document list items, with an id and mutable position flags.
 */
package com.branelor.materials.documents.ui.models

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
abstract class DocumentUI(
    var id: Long = 0L,
    var childFile: Boolean = false,
    var parentFolder: Boolean = false,
    var rootDirectory: Boolean = false
) : Parcelable
