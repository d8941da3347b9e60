/*
 * Declares one method that opens a session and returns its releasable handle.
 */
package app.session;

public interface SessionProvider {
   ReleasableHandle openSession();
}
