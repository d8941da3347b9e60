/*
 * Immutable assignment model that Android components can pass to each other as a Parcelable.
 * writeToParcel writes every field in one fixed order, and the nested teacher and submission write
 * themselves into the same parcel. CREATOR is built by ParcelCreator with argument 0. The two
 * formatted properties fill a stored format pattern with a date part and a time part.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.branelor.attachments.provider.domain.Attachment
import parcel.ParcelCreator
import attachments.mapping.AssignmentType

@Keep
data class AssignmentUI(
    val id: String = "",
    val classId: String = "",
    val teacher: TeacherUI = TeacherUI(),
    val districtId: String = "",
    val title: String = "",
    val instructions: String = "",
    val studentsIds: List<String> = emptyList(),
    val attachments: List<Attachment> = emptyList(),
    val links: List<String> = emptyList(),
    val state: String = "",
    val maxPoints: String = "",
    val assignmentType: AssignmentType = AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
    val assignMode: String = "",
    val dueDateAtFormat: String = "",
    val dueDate: String = "",
    val dueTime: String = "",
    val scheduledAt: String = "",
    val createdAtFormat: String = "",
    val createdDate: String = "",
    val createdTime: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val showPlaceholder: Boolean = false,
    val submission: SubmissionUI = SubmissionUI(),
    val googleClassroomId: String = "",
    val alternateLink: String = ""
) : Parcelable {

    /**
     * The pattern takes the date and then the time as arguments, so "%s, %s" with "D" and "T"
     * gives "D, T". A default empty pattern gives "".
     */
    val formattedDueDate: String
        get() = String.format(dueDateAtFormat, dueDate, dueTime)

    val formattedCreateDate: String
        get() = String.format(createdAtFormat, createdDate, createdTime)

    override fun describeContents() = 0

    /**
     * Nothing marks where each field starts, so any reading code must use exactly this order and
     * these types.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(classId)
        // The teacher's fields go into this parcel inline, between classId and districtId.
        teacher.writeToParcel(this, flags)
        writeString(districtId)
        writeString(title)
        writeString(instructions)
        writeStringList(studentsIds)
        // The count comes before the items so a reader knows how many follow. An empty list writes
        // only 0.
        writeInt(attachments.size)
        attachments.forEach { attachment ->
            writeParcelable(attachment, flags)
        }
        writeStringList(links)
        writeString(state)
        writeString(maxPoints)
        // The enum is stored by its constant name, so renaming a constant changes what gets
        // written.
        writeString(assignmentType.name)
        writeString(assignMode)
        writeString(dueDateAtFormat)
        writeString(dueDate)
        writeString(dueTime)
        writeString(scheduledAt)
        writeString(createdAtFormat)
        writeString(createdDate)
        writeString(createdTime)
        writeString(updatedAt)
        // Booleans are written as 1 for true and 0 for false.
        writeInt((if (fileRequired) 1 else 0))
        writeInt((if (showPlaceholder) 1 else 0))
        submission.writeToParcel(this, flags)
        writeString(googleClassroomId)
        writeString(alternateLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignmentUI> = ParcelCreator(0)
    }

}
