/*
 * Success case of a student incentives fetch, carrying the student's overview.
 */
package app.qualalix

import pbis.StudentOverview

internal data class StudentIncentivesSuccess(val data: StudentOverview) : StudentIncentivesResult
