package app.zalvalia

import app.assessments.models.Teacher
import assessment.TeacherUI
import javax.inject.Inject

/** The graded assessment's view of its results: who reviewed a question, as the result rows show the teacher. */
class GradedAssessmentUiMapper @Inject constructor() {

    fun mapReviewer(reviewer: Teacher): TeacherUI =
        TeacherUI(reviewer.id, "${reviewer.firstName} ${reviewer.lastName}".trim(), reviewer.avatarUrl)
}
