package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
data class SubmissionUI(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAtFormat: String = "",
    val turnedInDate: String = "",
    val turnedInTime: String = "",
    val turnedInAt: String = "",
    val reviewedAt: String = "",
    val content: ContentUI = ContentUI(),
    val feedback: String = "",
    val studentName: String = "",
) : Parcelable {
    fun getFormattedTurnedInDate(): String = String.format(turnedInAtFormat, turnedInDate, turnedInTime)


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(classId)
        parcel.writeString(studentId)
        parcel.writeString(assignmentId)
        parcel.writeInt(if (reviewed) 1 else 0)
        parcel.writeInt(if (turnedIn) 1 else 0)
        parcel.writeString(grade)
        parcel.writeString(draftGrade)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(turnedInAtFormat)
        parcel.writeString(turnedInDate)
        parcel.writeString(turnedInTime)
        parcel.writeString(turnedInAt)
        parcel.writeString(reviewedAt)
        parcel.writeParcelable(content, flags)
        parcel.writeString(feedback)
        parcel.writeString(studentName)
    }

    companion object CREATOR : Parcelable.Creator<SubmissionUI> {
        override fun createFromParcel(parcel: Parcel): SubmissionUI {
            val ids = Array(size = 4) { parcel.readString() ?: "" }
            val reviewed = parcel.readInt() != 0
            val turnedIn = parcel.readInt() != 0
            val properties = Array(size = 9) { parcel.readString() ?: "" }
            val content = parcel.readParcelable<ContentUI>(ContentUI::class.java.classLoader) ?: ContentUI()
            return SubmissionUI(
                ids[0], ids[1], ids[2], ids[3], reviewed, turnedIn,
                properties[0], properties[1], properties[2], properties[3], properties[4],
                properties[5], properties[6], properties[7], properties[8],
                content, parcel.readString() ?: "", parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<SubmissionUI?> = arrayOfNulls(size)
    }
}
