/*
 * Declares one operation that produces a ResolvedClass from an AssignmentRepositoryHolder.
 */
package app.resolution;

public interface ClassResolver {
    ResolvedClass resolveClass(app.naming.AssignmentRepositoryHolder assignmentRepositoryHolder);
}
