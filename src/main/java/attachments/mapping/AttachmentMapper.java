package attachments.mapping;

import com.branelor.assignments.provider.repository.models.AttachmentDTO;
import com.branelor.attachments.provider.domain.Attachment;

import app.pagination.PageNumberParser;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.ListUtils;
import extensions.ExtensionUtils;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentMapper extends PageNumberParser {

    public static final List<Attachment> toAttachments(List<AttachmentDTO> attachmentsDto) {
        List<Attachment> mappedAttachments = null;

        if (attachmentsDto != null) {
            mappedAttachments = new ArrayList(CollectionUtils.sizeOrDefault(attachmentsDto));

            for (AttachmentDTO dto : attachmentsDto) {
                String id = dto.getId();
                String url = dto.getUrl();
                String fileName = dto.getFileName();
                String mimeType = dto.getMimeType();
                String altText = dto.getAltText();
                // Kotlin default-argument constructor: mask 130 leaves the second and eighth parameters at their defaults
                Attachment attachment = new Attachment(
                        id == null ? "" : id,
                        null,
                        url == null ? "" : url,
                        fileName == null ? "" : fileName,
                        mimeType == null ? "" : mimeType,
                        altText == null ? "" : altText,
                        ExtensionUtils.orFalse(Boolean.valueOf(dto.isFlagged())),
                        0L,
                        130,
                        null
                );
                mappedAttachments.add(attachment);
            }
            mappedAttachments = ListUtils.toList(mappedAttachments);
        }
        return mappedAttachments == null ? EmptyList.INSTANCE : mappedAttachments;
    }
}
