/*
 * Empty marker interface with no members, so it declares nothing for implementers to provide.
 */
package attachments.repository;

public interface AttachmentsQuery {
}
