/*
 * Adapts seven kinds of remote request to one NetworkBoundResource, with caseIndex choosing the
 * branch in every override. The chosen branch decides which type source is cast to, which endpoint
 * fetch calls with arg, how mapResponse turns the returned DTO into an app model, and what
 * withDefault offers in its place. Because every override switches on the same caseIndex, one
 * instance always fetches, maps, defaults and caches the same kind of data. Only case 4, the class
 * list, reads and writes a cache: a keyed map entry when arg is set, otherwise the view model's
 * shared flow. Case 5 maps nothing back and instead stores the returned service URLs into
 * preferences.
 */
package app.data

import com.branelor.assignments.provider.repository.models.AssignmentDTO
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.auth.provider.repository.models.FlaggedMessagesRolesDTO
import com.branelor.auth.provider.repository.models.MobileSettingsDTO
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse
import com.branelor.media.sytalix.provider.repository.models.BrandResponseDTO
import com.branelor.rooms.classes.provider.repository.models.ClassesDTO
import com.branelor.rooms.info.provider.repository.models.DNSSettingsDTO
import com.branelor.submit.assignment.provider.repository.models.SubmissionHistoriesDTO

import app.core.compareTexts
import app.core.intOrDefault
import app.core.orZeroLong
import app.core.orFalse
import app.core.EncryptedPrefs
import app.auth.session.AuthRepository
import app.feed.combined.CombinedFeedPagingSource
import app.forms.BrandElement
import app.forms3.Form
import app.forms3.FormField
import app.forms3.FormItem
import app.rooms.classes.ClassesViewModel
import app.rooms.classes.models.ClassDetails
import app.rooms.classes.models.ClassTeacherDetails
import app.rooms.wards.WardRepository
import app.submit.content.SubmissionRepository
import app.repository2.FeedRepository
import attachments.mapping.AssignmentDetails
import attachments.mapping.AssignmentStatistics
import attachments.mapping.AssignmentType
import attachments.mapping.AttachmentMapper
import attachments.mapping.ContentDetails
import attachments.mapping.SubmissionDetails
import app.subscriptions2.MobileSettingsDetails
import app.submit.history.MessageAction
import app.submit.history.MessageDetails
import app.submit.history.MessageSubmissionStatus
import app.submit.history.SubmissionHistoriesDetails
import app.submit.history.SubmissionHistoryDetails
import app.submit.history.SubmissionHistoryType
import app.misc.NetworkBoundResource
import queries.BrandRepository
import kotlinx.coroutines.flow.flowOf

/**
 * source must be the repository or view model that the chosen case casts it to, since every
 * override casts it unchecked. caseIndex selects the branch in each override; indices other than 0
 * to 5 fall to the submission-history branch. arg is the request parameter for every case: the
 * Bearer credential in case 1, and in case 4 both the request argument and the cache key.
 */
class ResponseMapper(
    val source: Any?,
    val caseIndex: Int,
    val arg: String?
) : NetworkBoundResource() {

    /**
     * A source of the wrong type makes the cast throw ClassCastException before any request is
     * made. Except in case 1, a null arg is sent as an empty string through orEmpty.
     */
    override suspend fun fetch(): Any? = when(caseIndex) {
        0 -> (source as ApiMapperHolder).api.getAssignment(arg.orEmpty())
        1 -> (source as AuthRepository).let {
            // arg is interpolated into the Bearer credential unchanged, so a null arg is not
            // replaced with an empty string here as it is in the other branches. The repository's
            // own id is passed as the second argument.
            it.api.getMobileSettings("Bearer $arg", it.id)
        }
        2 -> (source as FeedRepository).let {
            it.api.getForms(arg.orEmpty().replace("http:", "https:"))
        }
        3 -> (source as BrandRepository).api.getBrand(arg.orEmpty())  // Brand details
        // The second argument is a fixed string, so every instance requests the classes in the
        // same order.
        4 -> (source as ClassesViewModel).classesApi.getClassesForTeachers(arg.orEmpty(), "published|desc,class_name|asc")  // Classes
        5 -> (source as WardRepository).api.getDnsSettings(arg.orEmpty())
        else -> (source as SubmissionRepository).api.getSubmissionHistories(arg.orEmpty())
    }

    /**
     * x is whatever fetch returned for the same caseIndex. Each branch casts it as a nullable DTO,
     * so a null response still yields a model made of empty strings, false values and empty lists.
     */
    override fun mapResponse(x: Any?): Any? = when(caseIndex) {
        0 -> (source as ApiMapperHolder).let { holder ->
            val dto = x as AssignmentDTO?
            
            // The translated title and instructions are used only when the translation has a title
            val shouldUseTranslated = compareTexts(dto?.title, dto?.translatedAssignmentDTO?.title) &&
                    dto?.translatedAssignmentDTO?.title != null
            
            // title, instructions and isTranslated all follow shouldUseTranslated, so they switch
            // together. A translated title with null translated instructions gives empty
            // instructions rather than falling back to the original text. For assignmentType, a
            // null value becomes an empty name; that name, or any name AssignmentType lacks, makes
            // valueOf throw, and runCatching turns the failure into ASSIGNMENT_TYPE_UNGRADED.
            AssignmentDetails(
                id = dto?.id ?: "",
                classId = dto?.classId ?: "",
                teacher = AssignmentDetails.TeacherDetails(dto?.teacher?.id ?: "", dto?.teacher?.firstName ?: "", dto?.teacher?.lastName ?: "", dto?.teacher?.avatarUrl ?: "",dto?.teacher?.userId ?: ""),
                districtId = dto?.districtId ?: "",
                title = if (shouldUseTranslated) dto?.translatedAssignmentDTO?.title ?: "" else dto?.title ?: "",
                instructions = if (shouldUseTranslated) dto?.translatedAssignmentDTO?.instructions ?: "" else dto?.instructions ?: "",
                studentsIds = dto?.studentsIds ?: emptyList(),
                attachments = AttachmentMapper.toAttachments(dto?.attachments), // Convert DTO attachments to domain attachments
                links = dto?.links ?: emptyList(),
                state = dto?.state ?: "",
                maxPoints = dto?.maxPoints ?: "",
                assignmentType = kotlin.runCatching { AssignmentType.valueOf(dto?.assignmentType ?: "") }.getOrElse { AssignmentType.ASSIGNMENT_TYPE_UNGRADED },
                assignMode = dto?.assignMode ?: "",
                dueDate = dto?.dueDate ?: "",
                scheduledAt = dto?.scheduledAt ?: "",
                createdAt = dto?.createdAt ?: "",
                updatedAt = dto?.updatedAt ?: "",
                fileRequired = dto?.fileRequired.orFalse(),
                statistics = AssignmentStatistics(dto?.statistics?.totalAssigned ?: "",dto?.statistics?.totalSubmitted ?: "",dto?.statistics?.unreviewedSubmissionsCount ?: ""),
                submission = SubmissionDetails(
                    id = dto?.submission?.id ?: "",
                    classId = dto?.submission?.classId ?: "",
                    studentId = dto?.submission?.studentId ?: "",
                    assignmentId = dto?.submission?.assignmentId ?: "",
                    reviewed = dto?.submission?.reviewed.orFalse(),
                    turnedIn = dto?.submission?.turnedIn.orFalse(),
                    grade = dto?.submission?.grade ?: "",
                    draftGrade = dto?.submission?.draftGrade ?: "",
                    createdAt = dto?.submission?.createdAt ?: "",
                    updatedAt = dto?.submission?.updatedAt ?: "",
                    turnedInAt = dto?.submission?.turnedInAt ?: "",
                    reviewedAt = dto?.submission?.reviewedAt ?: "",
                    content = ContentDetails(
                        id = dto?.submission?.content?.id ?: "",
                        content = dto?.submission?.content?.content ?: "",
                        feedback = dto?.submission?.content?.feedback ?: "",
                        version = dto?.submission?.content?.version ?: "",
                        createdAt = dto?.submission?.content?.createdAt ?: "",
                        turnedAt = dto?.submission?.content?.turnedAt ?: "",
                        attachments = AttachmentMapper.toAttachments(dto?.submission?.content?.attachments)
                    ),
                    firstName = dto?.submission?.firstName ?: "",
                    lastName = dto?.submission?.lastName ?: "",
                    comment = dto?.submission?.comment ?: ""
                ),
                isTranslated = shouldUseTranslated,
                alternateLink = dto?.alternateLink ?: ""
            )
        }
        
        // flaggedMessagesRole is passed through as is and may stay null, while the participant
        // limit goes through intOrDefault. Every boolean flag that is missing from the response
        // becomes false through orFalse.
        1 -> (source as AuthRepository).let { authRepository ->
            val dto = x as MobileSettingsDTO?
            
            MobileSettingsDetails(
                roomsEnabled = dto?.roomsEnabled.orFalse(),
                mediaEnabled = dto?.mediaEnabled.orFalse(),
                flaggedMessages = dto?.flaggedMessages.orFalse(),
                flaggedMessagesRole = dto?.flaggedMessagesRole,
                chatMaxParticipants = intOrDefault(dto?.chatMaxParticipants),
                enabledBehavior = dto?.enabledBehavior.orFalse()
            )
        }
        
        // A field whose type is missing falls back to FormFieldTypes.INPUT_FIELD, and an item
        // without an id gets 0. The form URL gets the same http-to-https rewrite that fetch
        // applies to the request URL.
        2 -> (source as FeedRepository).let {
            val dto = x as FormsRequestResponse?
            Form(
                id = orZeroLong(dto?.form?.id),
                name = dto?.form?.name ?: "",
                url = dto?.form?.url?.let { url -> url.replace("http:", "https:") } ?: "",
                version = dto?.form?.version ?: "",
                fields = dto?.form?.fields?.map { field ->
                    FormField(
                        id = orZeroLong(field.id),
                        name = field.name ?: "",
                        fieldType = field.fieldType ?: FormFieldTypes.INPUT_FIELD,
                        label = field.label ?: "",
                        description = field.description ?: "",
                        items = field.items?.map { item ->
                            FormItem(
                                name = item.name ?: "",
                                id = item.id ?: 0L
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                introTitle = dto?.form?.introTitle ?: "",
                introDescription = dto?.form?.introDescription ?: "",
                fontColor = dto?.form?.fontColor ?: ""
            )
        }
        
        // Missing brand values become empty strings, and a missing logoWithName becomes false.
        3 -> (source as BrandRepository).let { helper ->
            val response = x as BrandResponseDTO?
            BrandElement(
                id = response?.id ?: "",
                name = response?.name ?: "",
                logoWithName = response?.logoWithName ?: false,
                linkColor = response?.linkColor ?: "",
                primaryColor = response?.primaryColor ?: "",
                logo = response?.logo ?: ""
            )
        }
        
        // Only classes whose published flag is true pass the filter, and a null flag counts as
        // false. A null response or a null class list gives an empty list. A teacher's classCount
        // that is null or empty becomes 0.
        4 -> (source as ClassesViewModel).let { viewModel ->
            (x as ClassesDTO?)?.classes?.filter { classDto -> classDto.published.orFalse() }
                ?.map { classDto ->
                    ClassDetails(
                        className = classDto.className ?: "",
                        colorCode = classDto.colorCode ?: "",
                        id = classDto.id ?: "",
                        // Falls back to a random four-digit number when the id prefix is not numeric
                        randomID = classDto.id?.let { id -> id.substringBefore(":") }.let { idPrefix ->
                            try {
                                // randomID is the part of the id before the first ":", or the
                                // whole id when it has no ":". For example, "123:abc" gives 123,
                                // while a null or empty prefix gives 0. "abc:1", or a number too
                                // large for Long, throws NumberFormatException. The catch then
                                // returns Math.random() * 9000 + 1000 truncated, which is a value
                                // from 1000 to 9999.
                                idPrefix?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                            } catch (e: NumberFormatException) {
                                ((Math.random() * 9000) + 1000).toLong()
                            }
                        },
                        termClassComposeId = classDto.termClassComposeId ?: "",
                        teachers = classDto.teachers?.map { teacherDto ->
                            ClassTeacherDetails(
                                id = teacherDto.id ?: "",
                                avatarUrl = teacherDto.avatarUrl ?: "",
                                classCount = teacherDto.classCount?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
                                email = teacherDto.email ?: "",
                                entityType = teacherDto.entityType ?: "",
                                firstName = teacherDto.firstName ?: "",
                                lastName = teacherDto.lastName ?: ""
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
        }
        
        // Writes five service URLs into shared preferences under fixed keys. A URL missing from
        // the response is stored as an empty string, so every key is written on each mapping.
        5 -> (source as WardRepository).let { repository ->
            val dto = x as DNSSettingsDTO?
            
            repository.sharedPreferencesManager.apply {
                setString("chat_url", dto?.chatBaseUrl ?: "")
                setString("badges_url", dto?.badgesHttpsUrl ?: "")
                setString("ws_chat_url", dto?.lmsChatWebsocketsUrl ?: "")
                setString("ws_badges_url", dto?.badgesWssUrl ?: "")
                setString("graphql_websockets_url", dto?.graphqlWebsocketsUrl ?: "")
            }
            // The result carries no data; the returned bare Any matches what withDefault gives for
            // this case.
            Any()
        }

        
        else -> (source as SubmissionRepository).let { repo ->
            val response = x as SubmissionHistoriesDTO?
            
            SubmissionHistoryDetails(
                id = response?.submissionId ?: "",
                submissionHistories = ArrayList<SubmissionHistoriesDetails.Item>().apply {
                    // A null history list leaves submissionHistories empty. Each entry keeps its
                    // id and createdAt, and its type goes through SubmissionHistoryType.of.
                    response?.submissionHistories?.forEach { historyDto ->
                        add(
                            SubmissionHistoriesDetails.Item(
                                id = historyDto.id ?: "",
                                type = SubmissionHistoryType.of(historyDto.historyType),
                                messageSubmission = MessageDetails(
                                    action = kotlin.runCatching {
                                        // A missing action defaults to the PUBLISHED name. A name
                                        // that MessageAction does not know makes valueOf throw,
                                        // and getOrElse turns that failure into PUBLISHED as well.
                                        MessageAction.valueOf(historyDto.message?.action ?: MessageAction.PUBLISHED.name)
                                    }.getOrElse { MessageAction.PUBLISHED },
                                    attachments = ArrayList<Attachment>().apply {
                                        // Attachments are built here one by one: url goes to
                                        // public_url, and a missing isFlagged becomes false. Case
                                        // 0 converts its attachments through AttachmentMapper
                                        // instead.
                                        historyDto.message?.attachments?.forEach { attachment ->
                                            add(
                                                Attachment(
                                                    id = attachment.id ?: "",
                                                    public_url = attachment.url ?: "",
                                                    fileName = attachment.fileName ?: "",
                                                    mime_type = attachment.mimeType ?: "",
                                                    isFlagged = attachment.isFlagged.orFalse()
                                                )
                                            )
                                        }
                                    },
                                    author = historyDto.message?.author ?: "",
                                    content = historyDto.message?.content ?: "",
                                    feedback = historyDto.message?.feedback ?: "",
                                    status = kotlin.runCatching {
                                        // Follows the same pattern as action: a missing status or
                                        // an unknown status name both end as
                                        // ASSIGNMENT_SUBMISSION_STATUS_PUBLISHED.
                                        MessageSubmissionStatus.valueOf(historyDto.message?.status ?: MessageSubmissionStatus.ASSIGNMENT_SUBMISSION_STATUS_PUBLISHED.name)
                                    }.getOrElse { MessageSubmissionStatus.ASSIGNMENT_SUBMISSION_STATUS_PUBLISHED }
                                ),
                                createdAt = historyDto.createdAt ?: ""
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Cases 0, 1 and 4 return e itself when it is non-null and an empty value otherwise; a
     * non-null e of another type makes the cast throw. Cases 2, 3, 5 and the rest ignore e and
     * always build a fresh empty value.
     */
    override fun withDefault(e: Any?): Any? = when(caseIndex) {
        0 -> e as AssignmentDetails? ?: AssignmentDetails(
            id = "",
            classId = "",
            teacher = AssignmentDetails.TeacherDetails("", "", "", "", ""),
            districtId = "",
            title = "",
            instructions = "",
            studentsIds = emptyList(),
            attachments = emptyList(),
            links = emptyList(),
            state = "",
            maxPoints = "",
            assignmentType = AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
            assignMode = "",
            dueDate = "",
            scheduledAt = "",
            createdAt = "",
            updatedAt = "",
            fileRequired = false,
            statistics = AssignmentStatistics("","",""),
            submission = SubmissionDetails(
                id = "",
                classId = "",
                studentId = "",
                assignmentId = "",
                reviewed = false,
                turnedIn = false,
                grade = "",
                draftGrade = "",
                createdAt = "",
                updatedAt = "",
                turnedInAt = "",
                reviewedAt = "",
                content = ContentDetails(
                    id = "",
                    content = "",
                    feedback = "",
                    version = "",
                    createdAt = "",
                    turnedAt = "",
                    attachments = emptyList()
                ),
                firstName = "",
                lastName = "",
                comment = ""
            ),
            isTranslated = false,
            alternateLink = ""
        )
        // The role here is a fresh FlaggedMessagesRolesDTO rather than null, and the participant
        // limit is -1 instead of the intOrDefault result used in the mapping.
        1 -> e as MobileSettingsDetails? ?: MobileSettingsDetails(
            roomsEnabled = false,
            mediaEnabled = false,
            flaggedMessages = false,
            flaggedMessagesRole = FlaggedMessagesRolesDTO(),
            chatMaxParticipants = -1,
            enabledBehavior = false
        )
        // Arguments are positional: id 0, four empty strings, no fields, then empty intro title,
        // intro description and font color.
        2 -> Form(0L, "", "", "", emptyList(), "", "", "")
        3 -> BrandElement()
        // The cast checks only that e is a List, not the type of its elements.
        4 -> e as List<*>? ?: emptyList<Any>()
        5 -> Any()
        else -> SubmissionHistoryDetails("", submissionHistories = emptyList())
    }

    /**
     * Only case 4 has a cache; every other case returns null.
     */
    override fun loadFromCache(): Any? = when(caseIndex) {
        4 -> (source as ClassesViewModel).let { viewModel ->
            // With a key the cached list (or the current one) is emitted once, otherwise the live flow is used
            arg?.let { key -> flowOf(viewModel.classesCache[key] ?: viewModel.classesFlow.value) }
                ?: viewModel.classesFlow
        }
        else -> null
    }

    /**
     * Stores the mapped class list in the place loadFromCache reads for the same arg. With a key,
     * the list goes into classesCache under that key; without one, it goes to updateClasses. Cases
     * other than 4 do nothing.
     */
    override fun saveToCache(e: Any?): Unit = when(caseIndex) {
        4 -> {
            // e is expected to be the list that case 4 of mapResponse builds; the cast checks only
            // that it is a List.
            @Suppress("UNCHECKED_CAST")
            val list = e as List<ClassDetails>
            val viewModel = source as ClassesViewModel
            if (arg != null) {
                viewModel.classesCache[arg] = list
            } else {
                viewModel.updateClasses(list)
            }
        }
        else -> Unit
    }

    /**
     * Cases 1, 2, 3 and 6 never use the cache. For every other index, the result depends only on
     * whether this object's runtime type is CombinedFeedPagingSource.
     */
    override fun shouldUseCache(): Boolean = when(caseIndex) {
        1, 2, 3, 6 -> false
        else -> (this as Any) !is CombinedFeedPagingSource
    }
}
