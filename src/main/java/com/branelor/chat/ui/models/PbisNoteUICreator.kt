/*
 * Rebuilds an AssociationUI.PbisNoteUI from a parcel by reading two strings, which may be null, in
 * the order they were written.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable

class PbisNoteUICreator : Parcelable.Creator<AssociationUI.PbisNoteUI> {
    override fun createFromParcel(parcel: Parcel): AssociationUI.PbisNoteUI {
        return AssociationUI.PbisNoteUI(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<AssociationUI.PbisNoteUI?> {
        return arrayOfNulls(size)
    }
}
