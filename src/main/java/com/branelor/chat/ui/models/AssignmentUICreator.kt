/*
 * Rebuilds an AssociationUI.AssignmentUI from a parcel by reading two strings, which may be null,
 * in the order they were written.
 */
package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable

class AssignmentUICreator : Parcelable.Creator<AssociationUI.AssignmentUI> {
    override fun createFromParcel(parcel: Parcel): AssociationUI.AssignmentUI {
        return AssociationUI.AssignmentUI(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<AssociationUI.AssignmentUI?> {
        return arrayOfNulls(size)
    }
}
