/*
 * Converts a possibly null list of DTOs into a list of Attachment and never returns null. Each
 * null string field becomes an empty string, and the flagged value is copied across unchanged.
 */
package attachments.mapping;

import com.branelor.assignments.provider.repository.models.AttachmentDTO;
import com.branelor.attachments.provider.domain.Attachment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentMapper {

    public static final List<Attachment> toAttachments(List<AttachmentDTO> attachmentsDto) {
        List<Attachment> mappedAttachments = null;

        if (attachmentsDto != null) {
            // Presizes the list to the input's size.
            mappedAttachments = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachmentsDto, 10));

            // Elements must be non-null; a null DTO fails on the getId call.
            for (AttachmentDTO dto : attachmentsDto) {
                // For a DTO with id "a7", url null and fileName "f.pdf", the attachment gets id
                // "a7", url "" and fileName "f.pdf".
                String id = dto.getId();
                String url = dto.getUrl();
                String fileName = dto.getFileName();
                String mimeType = dto.getMimeType();
                String altText = dto.getAltText();
                // the second and eighth parameters at their defaults
                Attachment attachment = new Attachment(
                        id == null ? "" : id,
                        "",
                        url == null ? "" : url,
                        fileName == null ? "" : fileName,
                        mimeType == null ? "" : mimeType,
                        altText == null ? "" : altText,
                        dto.isFlagged(),
                        0L
                );
                mappedAttachments.add(attachment);
            }
            // Copies the result into a new list before it is returned.
            mappedAttachments = CollectionsKt.toList(mappedAttachments);
        }
        return mappedAttachments == null ? CollectionsKt.<Attachment>emptyList() : mappedAttachments;
    }
}
