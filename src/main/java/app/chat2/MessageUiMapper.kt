/*
 * Builds the display model for one thread message. The view model's converter turns the stored
 * message-and-participant pair into an entity, and its fields are then copied into MessageUI, with
 * nested parts mapped by the mapper's helpers. Flag status and resolution type arrive as names and
 * are looked up in their enums, with unspecified values passed as fallbacks. A missing message
 * type becomes the default type.
 */
package app.chat2

import app.chat.model.FlagResolutionType
import app.chat.model.MessageFlagStatus
import app.chat.model2.MessageAndParticipant
import app.chat.thread.MessageType
import app.chat.thread.ResourceType
import app.ui.AppUtils
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ReporterUI

/**
 * with(messageUiMapper) brings toRecipientUi and fromMessageAttachment into scope, while
 * messageConverter is read from the view model.
 */
fun MessagesThreadViewModel.toMessageUi(d: MessageAndParticipant) : MessageUI = with(messageUiMapper) {
    val entity = messageConverter.toMessage(d)
    MessageUI(
        deliveryId = entity.deliveryId,
        id = entity.id,
        content = entity.content,
        contentTranslation = entity.translation.text,
        chatThreadId = entity.chatThreadId,
        status = entity.status,
        createdAt = entity.createdAt,
        createdBy = toRecipientUi(entity.createdBy),
        associationUI = when (entity.association.resourceType) {
            ResourceType.RESOURCE_TYPE_PBIS -> AssociationUI.PbisNoteUI(
                id = entity.association.id,
                note = entity.association.title,
            )
            ResourceType.RESOURCE_TYPE_ASSIGNMENT -> AssociationUI.AssignmentUI(
                id = entity.association.id,
                title = entity.association.title
            )
            else -> null
        },
        messageAttachments = entity.messageAttachments.map { fromMessageAttachment(it, entity.createdAt) },
        isFlagged = entity.isFlagged,
        flagDetails = FlagDetailsUI(
            status = AppUtils.findEnumByName(
                MessageFlagStatus::class,
                entity.flagDetails.status,
                MessageFlagStatus.MESSAGE_FLAG_STATUS_UNSPECIFIED
            ),
            messageFlagId = entity.flagDetails.messageFlagId,
            reportedBy = ReporterUI(
                firstName = entity.flagDetails.reportedBy.firstName,
                friendlyId = entity.flagDetails.reportedBy.friendlyId,
                id = entity.flagDetails.reportedBy.id,
                lastName = entity.flagDetails.reportedBy.lastName,
                userId = entity.flagDetails.reportedBy.userId,
            ),
            resolvedAt = entity.flagDetails.resolvedAt,
            resolutionType = AppUtils.findEnumByName(
                FlagResolutionType::class,
                entity.flagDetails.resolutionType,
                FlagResolutionType.RESOLUTION_TYPE_UNSPECIFIED
            ),
        ),
        isTranslated = entity.translation.text.isNotEmpty(),
        messageType = entity.messageType ?: MessageType.MESSAGE_TYPE_DEFAULT,
        markAsRead = entity.markAsRead,
        visibility = entity.visibility,
        translationLanguage = entity.translation.language,
    )
}
