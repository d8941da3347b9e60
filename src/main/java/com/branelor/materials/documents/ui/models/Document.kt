/*
 * Serializable abstract base for entries in a document list; the three flags mark each entry's
 * role there.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class Document(
    var id: Long = 0L,
    val name: String? = null,
    var childFile: Boolean = false,
    var parentFolder: Boolean = false,
    var rootDirectory: Boolean = false
) : Serializable
