/*
 * Holds one student's submission for an assignment as a parcelable value, and builds its turned-in
 * label from a stored format pattern.
 */
package com.branelor.submit.assignment

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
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
    /**
     * turnedInAtFormat is the pattern and turnedInDate and turnedInTime fill its first two slots:
     * the pattern "%1$s, %2$s" with "D" and "T" gives "D, T". With the default empty pattern the
     * result is "". A malformed pattern makes String.format throw.
     */
    fun getFormattedTurnedInDate(): String = String.format(turnedInAtFormat, turnedInDate, turnedInTime)
}
