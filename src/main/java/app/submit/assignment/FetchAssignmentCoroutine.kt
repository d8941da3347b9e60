/*
 * Fetches an assignment by id and collects its repository flow into a kind-0
 * AssignmentStateCollector, suspending until collection ends.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel

suspend fun fetchAssignmentCoroutine(model: SubmitAssignmentViewModel, assignmentId: String)
{
    val repository = model.assignmentRepository
    val resource = repository.getAssignment(assignmentId)
    resource.flow.collect(AssignmentStateCollector(model, 0))
}
