package com.branelor.chat.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface AssociationUI : Parcelable {
    @Keep
    data class AssignmentUI(val id: String, val title: String = "") : AssociationUI {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssignmentUI> = object : Parcelable.Creator<AssignmentUI> {
                override fun createFromParcel(source: Parcel) =
                    AssignmentUI(source.readString().orEmpty(), source.readString().orEmpty())

                override fun newArray(size: Int) = arrayOfNulls<AssignmentUI>(size)
            }
        }
    }

    @Keep
    data class PbisNoteUI(val id: String, val note: String) : AssociationUI {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(note)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PbisNoteUI> = object : Parcelable.Creator<PbisNoteUI> {
                override fun createFromParcel(source: Parcel) =
                    PbisNoteUI(source.readString().orEmpty(), source.readString().orEmpty())

                override fun newArray(size: Int) = arrayOfNulls<PbisNoteUI>(size)
            }
        }
    }
}
