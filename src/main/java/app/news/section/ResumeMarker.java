/*
 * Marker interface with no members to implement.
 */
package app.news.section;

public interface ResumeMarker {
}
