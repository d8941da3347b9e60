/*
 * Maps form elements from the API to the FormV2Element questions the form screen shows, and maps
 * an attachment from the sheet back to the domain Attachment. Missing strings become empty,
 * numbers 0 and flags false. A file size that doesn't parse as a number becomes 0.
 */
package app.mapper

import app.forms.ElementChoice
import app.forms.FormV2Element
import attachments.AttachmentUI
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.media.sytalix.provider.repository.models.FormElementDTO

/** Maps the elements of a form, as the forms API sends them, to the questions the form screen shows. */
class FormMapper {

    /**
     * A null list maps to an empty one. The sort is stable, so elements without a position count
     * as 0, sort ahead of any with a positive position, and keep their API order among themselves.
     */
    fun map(elements: List<FormElementDTO>?): List<FormV2Element> =
        elements.orEmpty().map { element ->
            val id = element.id.orEmpty()
            // Each choice's questionId is the element id read as an integer. An empty or
            // non-numeric id, such as "abc", gives 0.
            FormV2Element(
                id = id,
                title = element.title.orEmpty(),
                position = element.position ?: 0,
                elementType = element.elementType.orEmpty(),
                sectionId = element.sectionId ?: 0,
                description = element.config?.description.orEmpty(),
                isRequired = element.config?.requiredAnswer ?: false,
                charactersLimit = element.config?.charactersLimit ?: 0,
                isDropdown = element.config?.isDropdown ?: false,
                dateTimeType = element.config?.dateTimeType,
                elementChoices = element.elementChoices?.map { choice ->
                    ElementChoice(
                        questionId = id.toIntOrNull() ?: 0,
                        id = choice.id.orEmpty(),
                        title = choice.title.orEmpty(),
                    )
                },
                leftLabel = element.config?.leftLabel,
                rightLabel = element.config?.rightLabel,
                upperBound = element.config?.upperBound,
            )
        }.sortedBy { it.position }

    /** A file an upload question holds, as the attachments sheet lists it. */
    fun attachmentBottomSheetModelToAttachment(attachment: AttachmentUI): Attachment =
        Attachment(
            id = attachment.id,
            public_url = attachment.publicUrl,
            fileName = attachment.fileName,
            mime_type = attachment.mimeType,
            isFlagged = attachment.flagged,
            fileSize = attachment.fileSize.toLongOrNull() ?: 0
        )
}
