/*
 * Classifies file extensions into attachment types and categories, turns a nullable upload
 * response into an Attachment, and opens the attachments bottom sheet with its settings packed
 * into an arguments Bundle. The badge functions build the JSON start message for a badge-update
 * subscription and parse either one pushed update or a per-class map into AssignmentBadge values.
 * The object keeps no state, so calls can come in any order.
 */
package app.attachments2

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.attachments.AttachmentCategory
import app.attachments.AttachmentType
import app.badges.AssignmentBadge
import app.badges.BadgeType
import app.core.orFalse
import app.core.orZero
import behavior.ViewStatus
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.badges.remote.models.BadgeDTO
import com.branelor.badges.remote.models.SubscriptionBadges
import com.branelor.badges.remote.models.SubscriptionPayload
import com.google.gson.Gson
import java.util.UUID

object AttachmentsHelper {

  /**
   * True exactly when findFileType(extension) is neither LINK nor UNDEFINED, so the first type
   * listing the extension decides; matching is exact and case-sensitive.
   */
  fun isDownloadableExtension(extension: String): Boolean {
    return AttachmentType.values().any { fileType ->
      fileType.extensions.filter {
        findFileType(it) != AttachmentType.LINK && findFileType(it) != AttachmentType.UNDEFINED
      }.contains(extension)
    }
  }

  /**
   * IMAGE, LINK and AUDIO have their own category; every other type, UNDEFINED included, falls
   * into FILE.
   */
  fun getAttachmentType(fileType: AttachmentType): AttachmentCategory {
    return when (fileType) {
      AttachmentType.IMAGE -> AttachmentCategory.IMAGE
      AttachmentType.LINK -> AttachmentCategory.LINK
      AttachmentType.AUDIO -> AttachmentCategory.AUDIO
      else -> AttachmentCategory.FILE
    }
  }

  /**
   * Returns the first type in declaration order whose extensions contain the string, so a shared
   * extension resolves to the earlier type; no match gives UNDEFINED.
   */
  fun findFileType(fileType: String): AttachmentType {
    return AttachmentType.values().firstOrNull { type ->
      type.extensions.contains(fileType)
    } ?: AttachmentType.UNDEFINED
  }

  /**
   * Always returns an Attachment, even for a null response: each missing string becomes empty and
   * a missing flag becomes false.
   */
  fun createAttachment(
    response: CreateAttachmentResponse?,
  ): Attachment {
    return Attachment(
      response?.id ?: "",
      response?.presigned_url ?: "",
      response?.public_url ?: "",
      response?.file_name ?: "",
      response?.mime_type ?: "",
      response?.alt_text ?: "",
      response?.isFlagged.orFalse(),
    )
  }

  fun showAttachmentsSheet(
    fragmentManager: FragmentManager,
    attachmentsList: ArrayList<Attachment?> = arrayListOf(),
    linksList: ArrayList<Attachment?> = arrayListOf(),
    sectionName: String,
    attachmentListener: (ArrayList<Attachment>, com.branelor.attachments.provider.domain.Attachment?) -> Unit,
    linkListener: (String) -> Unit = {},
    statusListener: (ViewStatus) -> Unit = {},
    imagesLimit: Int = 0,
    documentsLimit: Int = 0,
    formsAttachmentLimit: Int = 0,
    altDescRequired: Boolean = true
  ) {
    // Listeners go on the dialog instance; everything else travels in the arguments bundle, with
    // hideLinks and showVideo always false.
    val bottomSheet = AttachmentsBottomSheetDialog().apply {
      this.listener = attachmentListener
      this.linkListener = linkListener
      this.statusListener = statusListener
    }
    val bundle = Bundle().apply {
      putParcelableArrayList("attachmentsList", attachmentsList)
      putParcelableArrayList("linksList", linksList)
      putString("sectionName", sectionName)
      putBoolean("hideLinks", false)
      putBoolean("showVideo", false)
      putInt("imagesLimit", imagesLimit)
      putInt("documentsLimit", documentsLimit)
      putInt("formsAttachmentLimit", formsAttachmentLimit)
      putBoolean("alt_description_required", altDescRequired)
    }
    bottomSheet.arguments = bundle
    bottomSheet.show(fragmentManager, "javaClass")
  }

  fun buildSubscriptionRequest(
    clientId: String,
    userId: String,
    token: String,
    host: String,
    id: UUID,
  ): String {
    // Inside the raw string ${'$'} yields a literal dollar sign, so $userId and $clientId stay
    // GraphQL variables instead of Kotlin templates.
    val gqlPayload =
      """subscription onUpdateUserBadges(${'$'}userId: String!, ${'$'}clientId: String!) {  onUpdateUserBadges(user_id: ${'$'}userId, client_id: ${'$'}clientId) {    badges
    class_id
    badge_type
    __typename
  }
}
"""
    // Gson turns these nested maps into an object with id, type "start" and a payload; data is
    // itself JSON text, so it is escaped again as a string value, and only it carries the clientId
    // and userId values.
    val inputMessage = mapOf(
      "id" to id.toString(),
      "type" to "start",
      "payload" to mapOf(
        "extensions" to mapOf(
          "authorization" to mapOf(
            "host" to host, "Authorization" to token
          )
        ),
        "query" to gqlPayload,
        "data" to """{"query":"subscription onUpdateUserBadges(${'$'}userId: String!, ${'$'}clientId: String!) {\n  onUpdateUserBadges(user_id: ${'$'}userId, client_id: ${'$'}clientId) {\n    badges\n    class_id\n    badge_type\n    __typename\n  }\n}\n","variables":{"clientId":"$clientId","userId":"$userId"}}""",
      )
    )

    return Gson().toJson(inputMessage)
  }

  /**
   * Parses twice, since userBadges.data is itself a JSON string of counts; badgeType picks the
   * count kept, an unknown type or missing userBadges gives null, a missing count becomes 0 and a
   * null classId becomes empty.
   */
  fun parseSubscriptionBadge(subscriptionMessage: String): AssignmentBadge? {
    val message = Gson().fromJson(subscriptionMessage, SubscriptionPayload::class.java)
    var badge: AssignmentBadge? = null
    message?.data?.userBadges?.let {
      val parsedData = Gson().fromJson(it.data, SubscriptionBadges::class.java)
      var classId = ""
      when (it.badgeType) {
        "messages" -> {
          badge = AssignmentBadge(
            parsedData?.messages.orZero(), it.classId ?: classId, BadgeType.MESSAGES
          )
        }

        "stream" -> {
          badge = AssignmentBadge(
            parsedData?.stream.orZero(), it.classId ?: classId, BadgeType.STREAM

          )
        }

        "classwork" -> {
          badge = AssignmentBadge(
            parsedData?.classwork.orZero(), it.classId ?: classId, BadgeType.CLASSWORK
          )
        }
      }
    }
    return badge
  }

  /**
   * Accepts only a String, expected to be a JSON object keyed by class id; each entry yields three
   * badges in the order classwork, messages, stream, so two classes give six badges.
   */
  fun parseBadges(image: Any?): List<AssignmentBadge> {
    if (image !is String) return emptyList()
    val gson = com.google.gson.Gson()
    val type = object : com.google.gson.reflect.TypeToken<Map<String, BadgeDTO>>() {}.type
    val map: Map<String, BadgeDTO> = gson.fromJson(image, type)

    val badgeList = mutableListOf<AssignmentBadge>()

    map.forEach { (classId, dto) ->
      badgeList.add(AssignmentBadge(dto.classwork, classId, BadgeType.CLASSWORK))
      badgeList.add(AssignmentBadge(dto.messages, classId, BadgeType.MESSAGES))
      badgeList.add(AssignmentBadge(dto.stream, classId, BadgeType.STREAM))
    }
    return badgeList
  }
}
