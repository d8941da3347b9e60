/*
 * Two parcelable UI shapes sealed under AssociationUI, each keyed by id: an assignment whose title
 * defaults to empty, and a note.
 */
package com.branelor.chat.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface AssociationUI : Parcelable {
    @Keep
    @Parcelize
    data class AssignmentUI(val id: String, val title: String = "") : AssociationUI

    @Keep
    @Parcelize
    data class PbisNoteUI(val id: String, val note: String) : AssociationUI
}
