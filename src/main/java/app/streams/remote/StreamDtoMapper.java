/*
 * Converts the remote rooms stream API models into the app's stream domain objects, one item or a
 * whole page at a time. toStreamPage reads paging metadata, keeps only items whose stream type
 * string names a StreamType constant, and passes each one to toStreamItem with translation
 * enabled. toStreamItem parses the item's raw JSON message into the DTO class that matches its
 * stream type, swaps in translated text where present, and wraps the result with the shared poster
 * and identifier fields. toAttachment is the per-attachment step used by each content branch.
 * Every missing string is replaced by "" and every missing list by EmptyList, so the domain
 * objects built here never receive null from these fields.
 */
package app.streams.remote;

import com.branelor.api.models.RoomsMetaResponse;
import com.branelor.attachments.provider.domain.Attachment;
import com.branelor.rooms.streams.provider.repository.remote.api.models.AttachmentDTO;
import com.branelor.rooms.streams.provider.repository.remote.api.models.PostedByDTO;
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamDTO;
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamListDTO;
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamMessageDTO;
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatedContentDTO;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.stream.data.AssessmentSubmissionStatus;
import app.stream.data.AssignmentStatus;
import app.stream.data.PostedBy;
import app.stream.data.StreamAnnouncement;
import app.stream.data.StreamAssessment;
import app.stream.data.StreamAssessmentSubmission;
import app.stream.data.StreamAssignment;
import app.stream.data.StreamAssignmentSubmission;
import app.stream.data.StreamDomain;
import app.stream.data.StreamList;
import app.stream.data.StreamType;

import common.FragmentViewModelProvider;

import app.core.AppUtilsKt;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import app.collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class StreamDtoMapper {
    
    /**
     * Accepts a null dto and then builds an attachment whose strings are all "", with the flag
     * taken from orFalse(null). Each null DTO field likewise becomes "". The second constructor
     * argument is always "" and the last always 0L, whatever the DTO holds.
     */
    public static Attachment toAttachment(AttachmentDTO dto) {
        String rawId = dto != null ? dto.getId() : null;
        String rawUrl = dto != null ? dto.getUrl() : null;
        String rawFileName = dto != null ? dto.getFileName() : null;
        String rawMimeType = dto != null ? dto.getMimeType() : null;
        String rawAltText = dto != null ? dto.getAltText() : null;

        return new Attachment(
                rawId == null ? "" : rawId,
                "",
                rawUrl == null ? "" : rawUrl,
                rawFileName == null ? "" : rawFileName,
                rawMimeType == null ? "" : rawMimeType,
                rawAltText == null ? "" : rawAltText,
                AppUtilsKt.orFalse(dto != null ? Boolean.valueOf(dto.isFlagged()) : null),
                0L);
    }
    
    public static StreamDomain toStreamItem(StreamDTO dto, boolean contentLocaleEnabled) {
        String rawStreamType = dto != null ? dto.getStreamType() : null;
        // Enum valueOf throws IllegalArgumentException for a name that matches no constant,
        // including "", so a null dto or a missing or unknown stream type fails here before any
        // other mapping. toStreamPage filters out unknown type names before calling this method
        // for that reason.
        StreamType streamType = StreamType.valueOf(rawStreamType == null ? "" : rawStreamType);

        String rawStreamId = dto != null ? dto.getId() : null;
        String streamId = rawStreamId == null ? "" : rawStreamId;

        JsonElement rawMessage = dto != null ? dto.getMessage() : null;

        // A fresh Gson instance is created on every call, and each branch below creates another
        // for its own parse; none of them carry configuration.
        Gson gson = new Gson();
        String emptyJson = "{}";
        // Parsed as a JSON object so a missing message maps to a DTO with empty fields
        JsonElement empty = gson.fromJson(emptyJson, JsonElement.class);
        
        // A message field that is absent falls back to the empty object, so Gson yields a DTO
        // whose fields are all null and the "" defaults below take over.
        JsonElement messageElement = rawMessage == null ? empty : rawMessage;
        
        FragmentViewModelProvider streamItem;
        // The branch is chosen by ordinal, not by name, so the declaration order of the StreamType
        // constants is part of the contract: 0 is announcement, 1 assignment, 2 assessment, 3 and
        // 4 carry no content. Reordering or inserting constants changes which message class each
        // type is parsed as.
        switch (streamType.ordinal()) {
            case 0: {
                // Announcement
                StreamMessageDTO.StreamAnnouncementDTO rawAnnouncement =
                        new Gson().fromJson(messageElement, StreamMessageDTO.StreamAnnouncementDTO.class);

                String bodyText;
                // Only announcements look at contentLocaleEnabled; the assignment and assessment
                // branches always apply the translation.
                if (contentLocaleEnabled) {
                    bodyText = rawAnnouncement.getBody();
                    if (bodyText == null) {
                        bodyText = "";
                    }
                    String translatedInstructions = null;
                    if (dto != null) {
                        TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                        if (translatedContent != null) {
                            translatedInstructions = translatedContent.getInstructions();
                        }
                    }
                    // A non-empty translation replaces the original body
                    if (translatedInstructions != null && translatedInstructions.length() != 0) {
                        bodyText = null;
                    }
                    // bodyText can only be null here when the translation check above cleared it,
                    // so this block just copies in the non-empty translated instructions.
                    if (bodyText == null) {
                        String translatedBody = null;
                        if (dto != null) {
                            TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                            if (translatedContent != null) {
                                translatedBody = translatedContent.getInstructions();
                            }
                        }
                        bodyText = translatedBody == null ? "" : translatedBody;
                    }
                } else {
                    // With translation disabled, the original body is used even when a translation
                    // is present in the DTO.
                    bodyText = rawAnnouncement.getBody();
                    if (bodyText == null) {
                        bodyText = "";
                    }
                }
                
                // Stays null when the message has no attachment list, and is then passed on as
                // EmptyList.
                List<Attachment> attachments = null;
                Iterable<AttachmentDTO> rawAttachments = rawAnnouncement.getAttachments();
                if (rawAttachments != null) {
                    // Pre-sized to the attachment count. Every element, including a null one, goes
                    // through toAttachment, so a null entry becomes an attachment of empty strings
                    // rather than being dropped.
                    ArrayList<Attachment> collected = new ArrayList<>(CollectionUtils.size(rawAttachments));
                    for (AttachmentDTO it : rawAttachments) {
                        collected.add(toAttachment(it));
                    }
                    attachments = collected;
                }
                
                // Argument order must match the StreamAnnouncement constructor. The body comes
                // twelfth, after the attachments, and each nullable string defaults to "".
                streamItem = new StreamAnnouncement(
                        rawAnnouncement.getId() == null ? "" : rawAnnouncement.getId(),
                        rawAnnouncement.getTermId() == null ? "" : rawAnnouncement.getTermId(),
                        rawAnnouncement.getClassId() == null ? "" : rawAnnouncement.getClassId(),
                        rawAnnouncement.getState() == null ? "" : rawAnnouncement.getState(),
                        (rawAnnouncement.getLinks() == null ? EmptyList.INSTANCE : rawAnnouncement.getLinks()),
                        rawAnnouncement.getDistrictId() == null ? "" : rawAnnouncement.getDistrictId(),
                        rawAnnouncement.getCreatedAt() == null ? "" : rawAnnouncement.getCreatedAt(),
                        rawAnnouncement.getScheduledAt() == null ? "" : rawAnnouncement.getScheduledAt(),
                        rawAnnouncement.getUpdatedAt() == null ? "" : rawAnnouncement.getUpdatedAt(),
                        rawAnnouncement.getDeletedAt() == null ? "" : rawAnnouncement.getDeletedAt(),
                        (attachments == null ? EmptyList.INSTANCE : attachments),
                        bodyText,
                        rawAnnouncement.getGoogleClassroomId() == null ? "" : rawAnnouncement.getGoogleClassroomId()
                );
                break;
            }
            case 1: {
                // Assignment
                StreamMessageDTO.StreamAssignmentDTO rawAssignment =
                        new Gson().fromJson(messageElement, StreamMessageDTO.StreamAssignmentDTO.class);

                // Computed from the raw title, before the "" default below, so a null title
                // against a non-empty translated name still counts as translated.
                String titleText = rawAssignment.getTitle();
                String translatedNameForTitle = null;
                if (dto != null) {
                    TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                    if (translatedContent != null) {
                        translatedNameForTitle = translatedContent.getName();
                    }
                }
                // True only when the translated name is non-empty and notEqual to the original
                // title. Title "Math" with name "Matemáticas" gives true; name "Math" gives false,
                // and name "" gives false.
                boolean isTitleTranslated = AppUtilsKt.notEqual(titleText, translatedNameForTitle)
                        && (translatedNameForTitle != null && translatedNameForTitle.length() != 0);
                
                List<Attachment> assignmentAttachments = null;
                Iterable<AttachmentDTO> rawAttachments = rawAssignment.getAttachments();
                if (rawAttachments != null) {
                    ArrayList<Attachment> collected = new ArrayList<>(CollectionUtils.size(rawAttachments));
                    for (AttachmentDTO it : rawAttachments) {
                        collected.add(toAttachment(it));
                    }
                    assignmentAttachments = collected;
                }

                // Assignments take their description from instructions, and its translation from
                // the translation's instructions field, in the same two steps as the announcement
                // body.
                String descriptionText = rawAssignment.getInstructions();
                if (descriptionText == null) {
                    descriptionText = "";
                }
                String translatedInstructions = null;
                if (dto != null) {
                    TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                    if (translatedContent != null) {
                        translatedInstructions = translatedContent.getInstructions();
                    }
                }
                // A non-empty translation replaces the original instructions
                if (translatedInstructions != null && translatedInstructions.length() != 0) {
                    descriptionText = null;
                }
                if (descriptionText == null) {
                    String translatedDescription = null;
                    if (dto != null) {
                        TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                        if (translatedContent != null) {
                            translatedDescription = translatedContent.getInstructions();
                        }
                    }
                    descriptionText = translatedDescription == null ? "" : translatedDescription;
                }

                // The title follows the same pattern as the description, but uses the
                // translation's name field. For example, title "Essay" with name "Ensayo" yields
                // "Ensayo", and name "" keeps "Essay".
                String titleValue = rawAssignment.getTitle();
                if (titleValue == null) {
                    titleValue = "";
                }
                String translatedTitle = null;
                if (dto != null) {
                    TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                    if (translatedContent != null) {
                        translatedTitle = translatedContent.getName();
                    }
                }
                // A non-empty translation replaces the original title
                if (translatedTitle != null && translatedTitle.length() != 0) {
                    titleValue = null;
                }
                if (titleValue == null) {
                    String translatedTitleValue = null;
                    if (dto != null) {
                        TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                        if (translatedContent != null) {
                            translatedTitleValue = translatedContent.getName();
                        }
                    }
                    titleValue = translatedTitleValue == null ? "" : translatedTitleValue;
                }
                
                // The submissions list takes precedence. Its firstOrNull element is used, and the
                // single submission field is consulted only when the list is null or firstOrNull
                // gives null.
                StreamMessageDTO.StreamAssignmentSubmissionDTO primarySubmission = null;
                if (rawAssignment.getSubmissions() != null) {
                    primarySubmission = ListUtils.firstOrNull(rawAssignment.getSubmissions());
                }
                StreamMessageDTO.StreamAssignmentSubmissionDTO submissionDto =
                        primarySubmission == null ? rawAssignment.getSubmission() : primarySubmission;

                // Unknown status values fall back to the unspecified status
                AssignmentStatus assignmentStatus = null;
                // valueOf matches constant names exactly, so a status string that names no
                // AssignmentStatus constant, or differs only in case, throws. The catch turns that
                // into null, and null becomes SUBMISSION_STATUS_UNSPECIFIED below.
                if (submissionDto != null && submissionDto.getStatus() != null) {
                    try {
                        assignmentStatus = AssignmentStatus.valueOf(submissionDto.getStatus());
                    } catch (Throwable e) {
                        assignmentStatus = null;
                    }
                }

                // Built even when there is no submission at all. In that case it carries "" for
                // the identifier and grade, orFalse(null) for both flags, and the unspecified
                // status.
                StreamAssignmentSubmission assignmentSubmission = new StreamAssignmentSubmission(
                        submissionDto != null && submissionDto.getArn() != null ? submissionDto.getArn() : "",
                        AppUtilsKt.orFalse(submissionDto != null ? submissionDto.getReviewed() : null),
                        AppUtilsKt.orFalse(submissionDto != null ? submissionDto.getTurnedIn() : null),
                        submissionDto != null && submissionDto.getGrade() != null ? submissionDto.getGrade() : "",
                        assignmentStatus == null ? AssignmentStatus.SUBMISSION_STATUS_UNSPECIFIED : assignmentStatus
                );
                
                // Argument order must match the StreamAssignment constructor. Description precedes
                // max points and title, and isTitleTranslated comes after the submission. Max
                // points stays a string, defaulting to "".
                streamItem = new StreamAssignment(
                        rawAssignment.getId() == null ? "" : rawAssignment.getId(),
                        rawAssignment.getTermId() == null ? "" : rawAssignment.getTermId(),
                        rawAssignment.getClassId() == null ? "" : rawAssignment.getClassId(),
                        rawAssignment.getState() == null ? "" : rawAssignment.getState(),
                        (rawAssignment.getLinks() == null ? EmptyList.INSTANCE : rawAssignment.getLinks()),
                        rawAssignment.getDistrictId() == null ? "" : rawAssignment.getDistrictId(),
                        rawAssignment.getCreatedAt() == null ? "" : rawAssignment.getCreatedAt(),
                        rawAssignment.getScheduledAt() == null ? "" : rawAssignment.getScheduledAt(),
                        rawAssignment.getUpdatedAt() == null ? "" : rawAssignment.getUpdatedAt(),
                        rawAssignment.getDeletedAt() == null ? "" : rawAssignment.getDeletedAt(),
                        (assignmentAttachments == null ? EmptyList.INSTANCE : assignmentAttachments),
                        rawAssignment.getDueDate() == null ? "" : rawAssignment.getDueDate(),
                        AppUtilsKt.orFalse(rawAssignment.getFileRequired()),
                        descriptionText,
                        rawAssignment.getMaxPoints() == null ? "" : rawAssignment.getMaxPoints(),
                        titleValue,
                        assignmentSubmission,
                        isTitleTranslated,
                        rawAssignment.getGoogleClassroomId() == null ? "" : rawAssignment.getGoogleClassroomId(),
                        rawAssignment.getAlternateLink() == null ? "" : rawAssignment.getAlternateLink()
                );
                break;
            }
            case 2: {
                // Assessment
                StreamMessageDTO.StreamAssessmentDTO rawAssessment =
                        new Gson().fromJson(messageElement, StreamMessageDTO.StreamAssessmentDTO.class);

                // Assessments keep their title in the name field. The translated-title check is
                // otherwise the same as for assignments, computed before the "" default.
                String titleText = rawAssessment.getName();
                String translatedNameForTitle = null;
                if (dto != null) {
                    TranslatedContentDTO translatedContent = dto.getTranslatedContentDTO();
                    if (translatedContent != null) {
                        translatedNameForTitle = translatedContent.getName();
                    }
                }
                boolean isTitleTranslated = AppUtilsKt.notEqual(titleText, translatedNameForTitle)
                        && (translatedNameForTitle != null && translatedNameForTitle.length() != 0);

                List<Attachment> assessmentAttachments = null;
                Iterable<AttachmentDTO> rawAttachments = rawAssessment.getAttachments();
                if (rawAttachments != null) {
                    ArrayList<Attachment> collected = new ArrayList<>(CollectionUtils.size(rawAttachments));
                    for (AttachmentDTO it : rawAttachments) {
                        collected.add(toAttachment(it));
                    }
                    assessmentAttachments = collected;
                }

                // Instructions follow the same rule as the assignment description: a non-empty
                // translated instructions value wins, otherwise the original is used, or "" if it
                // is missing.
                String instructionsText = rawAssessment.getInstructions();
                if (instructionsText == null) {
                    instructionsText = "";
                }
                String translatedInstructions = null;
                if (dto != null) {
                    TranslatedContentDTO tc = dto.getTranslatedContentDTO();
                    if (tc != null) {
                        translatedInstructions = tc.getInstructions();
                    }
                }
                // A non-empty translation replaces the original instructions
                if (translatedInstructions != null && translatedInstructions.length() != 0) {
                    instructionsText = null;
                }
                if (instructionsText == null) {
                    String translated = null;
                    if (dto != null) {
                        TranslatedContentDTO tc = dto.getTranslatedContentDTO();
                        if (tc != null) {
                            translated = tc.getInstructions();
                        }
                    }
                    instructionsText = translated != null ? translated : "";
                }
                
                // The title uses the translation's name when that is non-empty. With name "Quiz 1"
                // and a translated name of "", it stays "Quiz 1".
                String assessmentTitle = rawAssessment.getName();
                if (assessmentTitle == null) {
                    assessmentTitle = "";
                }
                String translatedName = null;
                if (dto != null) {
                    TranslatedContentDTO tc = dto.getTranslatedContentDTO();
                    if (tc != null) {
                        translatedName = tc.getName();
                    }
                }
                // A non-empty translation replaces the original name
                if (translatedName != null && translatedName.length() != 0) {
                    assessmentTitle = null;
                }
                if (assessmentTitle == null) {
                    String translated = null;
                    if (dto != null) {
                        TranslatedContentDTO tc = dto.getTranslatedContentDTO();
                        if (tc != null) {
                            translated = tc.getName();
                        }
                    }
                    assessmentTitle = translated != null ? translated : "";
                }

                // Same precedence as assignments: the list's firstOrNull element first, then the
                // single submission field.
                StreamMessageDTO.StreamAssessmentSubmissionDTO nodeSubmission =
                        rawAssessment.getSubmissions() != null
                                ? ListUtils.firstOrNull(rawAssessment.getSubmissions())
                                : null;
                if (nodeSubmission == null) {
                    nodeSubmission = rawAssessment.getSubmission();
                }

                // Unknown status values fall back to the unspecified status
                AssessmentSubmissionStatus submissionStatus = null;
                // An unrecognised status string is caught here and ends up as
                // AssessmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED, so a new server status
                // does not fail the whole item.
                if (nodeSubmission != null && nodeSubmission.getStatus() != null) {
                    try {
                        submissionStatus = AssessmentSubmissionStatus.valueOf(nodeSubmission.getStatus());
                    } catch (Throwable e) {
                        submissionStatus = null;
                    }
                }

                // The submitted-on, graded-on and grade strings stay unparsed and default to ""
                // when the submission or its field is absent.
                StreamAssessmentSubmission assessmentSubmission = new StreamAssessmentSubmission(
                        nodeSubmission != null && nodeSubmission.getSubmittedOn() != null ? nodeSubmission.getSubmittedOn() : "",
                        nodeSubmission != null && nodeSubmission.getGradedOn() != null ? nodeSubmission.getGradedOn() : "",
                        nodeSubmission != null && nodeSubmission.getGrade() != null ? nodeSubmission.getGrade() : "",
                        submissionStatus == null ? AssessmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED : submissionStatus
                );
                
                // Unlike StreamAssignment, the title comes before the instructions here. The due
                // date, total points and question count are passed as strings, each defaulting to
                // "".
                streamItem = new StreamAssessment(
                        rawAssessment.getId() == null ? "" : rawAssessment.getId(),
                        rawAssessment.getTermId() == null ? "" : rawAssessment.getTermId(),
                        rawAssessment.getClassId() == null ? "" : rawAssessment.getClassId(),
                        rawAssessment.getState() == null ? "" : rawAssessment.getState(),
                        (rawAssessment.getLinks() == null ? EmptyList.INSTANCE : rawAssessment.getLinks()),
                        rawAssessment.getDistrictId() == null ? "" : rawAssessment.getDistrictId(),
                        rawAssessment.getCreatedAt() == null ? "" : rawAssessment.getCreatedAt(),
                        rawAssessment.getScheduledAt() == null ? "" : rawAssessment.getScheduledAt(),
                        rawAssessment.getUpdatedAt() == null ? "" : rawAssessment.getUpdatedAt(),
                        rawAssessment.getDeletedAt() == null ? "" : rawAssessment.getDeletedAt(),
                        (assessmentAttachments == null ? EmptyList.INSTANCE : assessmentAttachments),
                        assessmentTitle,
                        instructionsText,
                        rawAssessment.getDueOn() == null ? "" : rawAssessment.getDueOn(),
                        rawAssessment.getTotalPoints() == null ? "" : rawAssessment.getTotalPoints(),
                        rawAssessment.getQuestionCount() == null ? "" : rawAssessment.getQuestionCount(),
                        assessmentSubmission,
                        isTitleTranslated
                );
                break;
            }
            // Both ordinals get the same placeholder announcement with every string "" and both
            // lists empty; the message element is never parsed for them.
            case 3:
            case 4:
                // These stream types carry no message content of their own
                streamItem = new StreamAnnouncement("", "", "", "", EmptyList.INSTANCE, "", "", "", "", "",
                        EmptyList.INSTANCE, "", "");
                break;
            default:
                // Reached only for an ordinal above 4, that is, a StreamType constant added
                // without a branch here.
                throw new NoWhenBranchMatchedException();
        }

        PostedByDTO rawPostedBy = dto != null ? dto.getPostedBy() : null;
        // A substitute DTO with every field null, so a missing poster still yields a PostedBy
        // whose four strings are all "".
        PostedByDTO emptyPostedBy = new PostedByDTO(null, null, null, null);
        if (rawPostedBy == null) {
            rawPostedBy = emptyPostedBy;
        }
        PostedBy postedBy = new PostedBy(
                rawPostedBy.getFirstName() == null ? "" : rawPostedBy.getFirstName(),
                rawPostedBy.getLastName() == null ? "" : rawPostedBy.getLastName(),
                rawPostedBy.getStaffId() == null ? "" : rawPostedBy.getStaffId(),
                rawPostedBy.getAvatarUrl() == null ? "" : rawPostedBy.getAvatarUrl()
        );
        
        // The translated instructions and name are copied onto the domain item as well as being
        // merged into the content above, each defaulting to "" when the translation or the field
        // is missing.
        return new StreamDomain(
                streamId,
                streamType,
                streamItem,
                dto != null && dto.getStreamObjectId() != null ? dto.getStreamObjectId() : "",
                dto != null && dto.getClassId() != null ? dto.getClassId() : "",
                dto != null && dto.getDistrictId() != null ? dto.getDistrictId() : "",
                postedBy,
                dto != null && dto.getTermId() != null ? dto.getTermId() : "",
                dto != null && dto.getTranslatedContentDTO() != null && dto.getTranslatedContentDTO().getInstructions() != null
                        ? dto.getTranslatedContentDTO().getInstructions() : "",
                dto != null && dto.getTranslatedContentDTO() != null && dto.getTranslatedContentDTO().getName() != null
                        ? dto.getTranslatedContentDTO().getName() : ""
        );
    }

    /**
     * dto is dereferenced directly, so unlike toStreamItem this method needs a non-null argument.
     */
    public static StreamList toStreamPage(StreamListDTO dto) {
        RoomsMetaResponse meta = dto.getMeta();
        int totalPages = 1;
        // totalPages defaults to 1 when the metadata or its value is missing. Integer.parseInt
        // throws NumberFormatException for a non-numeric string, which fails the whole page; "3"
        // gives 3.
        if (meta != null && meta.getTotalPages() != null) {
            totalPages = Integer.parseInt(meta.getTotalPages());
        }
        int totalPagesValue = totalPages;

        RoomsMetaResponse meta2 = dto.getMeta();
        // Total items are parsed the same way, but a missing value is handed to orZero instead of
        // defaulting to 1.
        Integer totalItemsInt = meta2 != null && meta2.getTotalItems() != null
                ? Integer.parseInt(meta2.getTotalItems()) : null;
        int totalCount = AppUtilsKt.orZero(totalItemsInt);

        // Names of the stream types this mapper understands
        EnumEntries<StreamType> streamTypes = StreamType.getEntries();
        // Pre-sized to the number of StreamType entries. Each entry contributes its exact constant
        // name, which is the same spelling StreamType.valueOf accepts in toStreamItem.
        List<String> supported = new ArrayList<>(CollectionUtils.size(streamTypes));
        Iterator<StreamType> it = streamTypes.iterator();
        while (it.hasNext()) {
            supported.add(it.next().name());
        }

        List<StreamDomain> items = null;
        Iterable<StreamDTO> streamList = dto.getStreamList();
        if (streamList != null) {
            ArrayList<StreamDTO> filtered = new ArrayList<>();
            for (StreamDTO element : streamList) {
                // Items whose type string is not in the list are dropped here, so one unknown type
                // from the server does not make toStreamItem throw for the whole page. Kept items
                // stay in their original order.
                if (ListUtils.contains(supported, element.getStreamType())) {
                    filtered.add(element);
                }
            }

            ArrayList<StreamDomain> mapped = new ArrayList<>(CollectionUtils.size(filtered));
            for (StreamDTO element : filtered) {
                // Page mapping always enables translation, so announcement bodies here use
                // translated instructions when those are non-empty.
                mapped.add(toStreamItem(element, true));
            }
            items = mapped;
        }
        // A null stream list gives an empty page. A list whose items are all filtered out gives an
        // empty ArrayList instead.
        List<StreamDomain> itemsResolved = items == null ? EmptyList.INSTANCE : items;

        // Missing page tokens become "". A caller cannot tell an absent token from an empty one.
        String nextPageToken = dto.getNextPageToken() == null ? "" : dto.getNextPageToken();
        String prevPageToken = dto.getPreviousPageToken() == null ? "" : dto.getPreviousPageToken();

        // The page count passed here is the metadata value, or 1 when it is missing. The item
        // count comes from metadata and is not recomputed from the filtered list, so it can differ
        // from itemsResolved.size().
        return new StreamList(itemsResolved, nextPageToken, prevPageToken, totalPagesValue, totalCount);
    }
}
