/*
 * Rebuilds an AssignmentUI by reading a Parcel field by field. A Parcel carries no field names, so
 * reading one field out of place or as the wrong type shifts every read after it. The nested
 * teacher and submission values are read at their place in the stream through their own parcelize
 * creators.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import attachments.mapping.AssignmentType
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import kotlinx.parcelize.parcelableCreator

/** The shrinker's merged Parcelable.Creator: case 0 reads an [AssignmentUI] in the order its writeToParcel writes. */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val caseIndex: Int) : Parcelable.Creator<T> {

    /**
     * Every caseIndex takes the else branch, so any instance reads an AssignmentUI.
     */
    override fun createFromParcel(source: Parcel): T = when (caseIndex) {
        else -> readAssignment(source) as T
    }

    override fun newArray(size: Int): Array<T?> = when (caseIndex) {
        else -> arrayOfNulls<AssignmentUI>(size) as Array<T?>
    }

    private fun readAssignment(parcel: Parcel): AssignmentUI = with(parcel) {
        // Each null string falls back to an empty one, so the text fields of the result are never
        // null.
        val id = readString() ?: ""
        val classId = readString() ?: ""
        val teacher = parcelableCreator<TeacherUI>().createFromParcel(this)
        val districtId = readString() ?: ""
        val title = readString() ?: ""
        val instructions = readString() ?: ""
        val studentsIds = createStringArrayList() ?: emptyList<String>()
        // The count is read first, then that many parcelables; nulls are dropped only after all
        // are read, so the stream stays aligned. For example, a count of 3 with one null gives two
        // attachments.
        val attachments = List(readInt()) {
            readParcelable<Attachment>(Attachment::class.java.classLoader)
        }.filterNotNull()
        val links = createStringArrayList() ?: emptyList<String>()
        val state = readString() ?: ""
        val maxPoints = readString() ?: ""
        // A missing type name falls back to ungraded; a name that matches no constant makes
        // valueOf throw.
        val assignmentType = AssignmentType.valueOf(readString() ?: AssignmentType.ASSIGNMENT_TYPE_UNGRADED.name)
        val assignMode = readString() ?: ""
        val dueDateAtFormat = readString() ?: ""
        val dueDate = readString() ?: ""
        val dueTime = readString() ?: ""
        val scheduledAt = readString() ?: ""
        val createdAtFormat = readString() ?: ""
        val createdDate = readString() ?: ""
        val createdTime = readString() ?: ""
        val updatedAt = readString() ?: ""
        // Booleans travel as ints, and any nonzero value reads as true.
        val fileRequired = readInt() != 0
        val showPlaceholder = readInt() != 0
        val submission = parcelableCreator<SubmissionUI>().createFromParcel(this)
        // The last two strings are read inside the argument list; Kotlin evaluates arguments left
        // to right, so they are still read after the submission.
        AssignmentUI(
            id, classId, teacher, districtId, title, instructions, studentsIds, attachments, links, state,
            maxPoints, assignmentType, assignMode, dueDateAtFormat, dueDate, dueTime, scheduledAt,
            createdAtFormat, createdDate, createdTime, updatedAt, fileRequired, showPlaceholder, submission,
            readString() ?: "", readString() ?: ""
        )
    }
}
