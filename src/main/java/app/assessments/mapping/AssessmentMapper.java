/*
 * Runs one of three fetch-and-map jobs for a single assessment, chosen by taskType: 0 loads the
 * question list, 1 the student's results, and any other value the student's submission. fetch
 * calls the matching endpoint on the repository's api with the assessment id. apply casts the raw
 * response to the matching DTO class and builds domain models from it with the repository's
 * mapQuestion and mapChoice helpers. emptyValue returns the same shape apply produces for a null
 * response. The three switches must stay aligned on taskType, or apply casts a response to the
 * wrong DTO class.
 */
package app.assessments.mapping;

import com.branelor.rooms.assessments.provider.remote.models.QuestionChoiceDTO;
import com.branelor.rooms.assessments.provider.remote.models.QuestionDTO;
import com.branelor.rooms.assessments.provider.remote.models.QuestionListDTO;
import com.branelor.rooms.assessments.provider.remote.models.QuestionResultDTO;
import com.branelor.rooms.assessments.provider.remote.models.ResultsDTO;
import com.branelor.rooms.assessments.provider.remote.models.SubmissionAnswerDTO;
import com.branelor.rooms.assessments.provider.remote.models.SubmissionDTO;
import com.branelor.rooms.assessments.provider.remote.models.SubmissionResponseDTO;
import com.branelor.rooms.assessments.provider.remote.models.TeacherDTO;

import app.assessments.models.Question;
import app.assessments.models.QuestionResult;
import app.assessments.models.Results;
import app.assessments.models.Submission;
import app.assessments.models.SubmissionAnswer;
import app.assessments.models.SubmissionContainer;
import app.assessments.models.SubmissionStatus;
import app.assessments.models.Teacher;
import app.core.AppUtilsKt;

import resume.ResumableTask;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

/**
 * ResumableTask that runs an API fetch for an assessment, maps the response into
 * a domain-level structure using its attached AssessmentRepository,
 * and provides a typed "empty value".
 *
 * Behavior depends on the task type specified during construction
 * (question list, results, or submission).
 */
public final class AssessmentMapper extends ResumableTask {

    /**
     * Defines the type of assessment-related mapping this task performs.
     */
    public final int taskType;

    /**
     * The repository used for API calls and for mapping data into domain models.
     */
    public final AssessmentRepository mapper;

    /**
     * Unique assessment identifier to query.
     */
    public final String assessmentId;

    /**
     * Constructs a new AssessmentMapper.
     *
     * @param mapper       AssessmentRepository used for API operations and DTO → model mapping.
     * @param assessmentId The assessment ID used for the API request.
     * @param taskType     0 for questions, 1 for results, any other value for the submission.
     */
    public AssessmentMapper(AssessmentRepository mapper, String assessmentId, int taskType) {
        super();
        // Any int is accepted; every value other than 0 and 1 falls through to the submission
        // branch in each switch.
        this.taskType = taskType;
        this.mapper = mapper;
        this.assessmentId = assessmentId;
    }

    /**
     * Always false.
     */
    @Override
    public final boolean supportsRetry() {
        return false;
    }

    /**
     * Maps a fetched API DTO into its domain-level model.
     *
     * Depending on the taskType, the method transforms the incoming object
     * into a list of questions, a results object, or a submission container.
     *
     * @param value The raw data returned from the API (nullable).
     * @return A fully mapped domain model, or an empty fallback if data is null.
     */
    @Override
    public final Object apply(Object value) {
        // One shared empty list is the fallback for every missing collection below, so the built
        // models hold an empty list rather than null.
        List emptyList = CollectionsKt.emptyList();

        switch (taskType) {

            // --- QUESTIONS ---
            case 0: {
                // Casting null succeeds, but a response of another type throws ClassCastException,
                // for example a ResultsDTO given to a task built with taskType 0.
                QuestionListDTO dto = (QuestionListDTO) value;

                // getClass() dereferences the repository's dispatcher, so a null dispatcher throws
                // NullPointerException before any mapping starts; the returned value is discarded.
                mapper.dispatcher.getClass();

                Iterable<QuestionDTO> questionDTOs = dto != null ? dto.getQuestions() : null;
                List<Question> questions = null;

                if (questionDTOs != null) {
                    // collectionSizeOrDefault presizes the list with the collection's size, or
                    // with 10 when the iterable is not a Collection.
                    ArrayList<Question> temp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questionDTOs, 10));
                    for (QuestionDTO qdto : questionDTOs) {
                        // The DTO order is kept, and each element goes through the repository's
                        // mapQuestion.
                        temp.add(mapper.mapQuestion(qdto));
                    }
                    questions = temp;
                }

                // A null DTO and a null question list both yield the empty list, so apply(null)
                // returns [].
                return questions != null ? questions : emptyList;
            }

            // --- RESULTS ---
            case 1: {
                ResultsDTO dto = (ResultsDTO) value;

                // This local shadows the assessmentId field, so the returned Results carries the
                // id from the response, not the requested one; a missing id becomes the empty
                // string.
                String assessmentId;
                String assessmentId1;
                mapper.dispatcher.getClass();

                assessmentId1 = dto != null ? dto.getAssessmentId() : null;
                assessmentId = assessmentId1 != null ? assessmentId1 : "";

                Iterable<QuestionResultDTO> resultsDTOs =
                        dto != null ? dto.getQuestionResults() : null;

                List<QuestionResult> mappedResults = null;

                if (resultsDTOs != null) {
                    ArrayList<QuestionResult> temp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resultsDTOs, 10));

                    // Each QuestionResultDTO becomes one QuestionResult in the same order, and
                    // every missing string is replaced with "" so the model never holds null text.
                    for (QuestionResultDTO qr : resultsDTOs) {

                        // Question mapping
                        Question mappedQuestion =
                                mapper.mapQuestion(qr.getQuestion());

                        // Basic fields
                        String answerText = qr.getAnswerText();
                        if (answerText == null) answerText = "";

                        // Selected choices
                        Iterable<QuestionChoiceDTO> choiceDTOs = qr.getSelectedChoices();
                        List choices = null;

                        // A null selected-choices list becomes the shared empty list; a present
                        // one is mapped element by element through mapChoice.
                        if (choiceDTOs != null) {
                            ArrayList tmpChoices =
                                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choiceDTOs, 10));

                            for (QuestionChoiceDTO choiceDto : choiceDTOs) {
                                tmpChoices.add(mapper.mapChoice(choiceDto));
                            }

                            choices = tmpChoices;
                        }

                        List selectedChoices =
                                choices != null ? choices : emptyList;

                        String pointsGiven = qr.getPointsGiven();
                        if (pointsGiven == null) pointsGiven = "";

                        String feedback = qr.getFeedback();
                        if (feedback == null) feedback = "";

                        // Reviewer mapping
                        TeacherDTO reviewerDTO = qr.getReviewer();

                        // A missing reviewer still yields a Teacher, with "" in each field, giving
                        // Teacher("", "", "", "", "") when getReviewer() returns null.
                        String reviewerId;
                        String firstName;
                        String lastName;
                        String avatarUrl;
                        String userId;

                        reviewerId = reviewerDTO != null ? reviewerDTO.getId() : null;
                        if (reviewerId == null) reviewerId = "";

                        firstName = reviewerDTO != null ? reviewerDTO.getFirstName() : null;
                        if (firstName == null) firstName = "";

                        lastName = reviewerDTO != null ? reviewerDTO.getLastName() : null;
                        if (lastName == null) lastName = "";

                        avatarUrl = reviewerDTO != null ? reviewerDTO.getAvatarUrl() : null;
                        if (avatarUrl == null) avatarUrl = "";

                        userId = reviewerDTO != null ? reviewerDTO.getUserId() : null;
                        if (userId == null) userId = "";

                        Teacher reviewer =
                                new Teacher(reviewerId, firstName, lastName, avatarUrl, userId);

                        // AppUtilsKt.orFalse converts the DTO's autoGraded value into the boolean
                        // passed to the constructor below.
                        boolean autoGraded = AppUtilsKt.orFalse(qr.getAutoGraded());

                        // Construct mapped QuestionResult
                        QuestionResult mapped = new QuestionResult(
                                mappedQuestion,
                                answerText,
                                selectedChoices,
                                pointsGiven,
                                feedback,
                                reviewer,
                                autoGraded
                        );

                        temp.add(mapped);
                    }

                    mappedResults = temp;
                }

                List<QuestionResult> finalResults =
                        mappedResults != null ? mappedResults : emptyList;

                // Even a null response yields a Results object, Results("", []), never null.
                return new Results(assessmentId, finalResults);
            }

            default: { // --- SUBMISSION ---

                SubmissionResponseDTO dto = (SubmissionResponseDTO) value;
                mapper.dispatcher.getClass();

                // The status comes from the nested submission while the answers come from the
                // outer response, so a response without a submission can still carry answers.
                SubmissionDTO submissionDTO = dto != null ? dto.getSubmission() : null;

                String statusRaw = null;
                if (submissionDTO != null) {
                    statusRaw = submissionDTO.getStatus();
                }

                SubmissionStatus statusEnum = null;
                // valueOf needs an exact, case-sensitive match with a constant name; an unknown
                // string throws IllegalArgumentException, which is caught and wrapped by
                // ResultKt.createFailure.
                if (statusRaw != null) {
                    Object res;
                    try {
                        statusEnum = SubmissionStatus.valueOf(statusRaw);
                        res = statusEnum;
                    } catch (Throwable t) {
                        res = ResultKt.createFailure(t);
                    }
                    // A failure wrapper gives null, so an unknown status and a missing one both
                    // end as SUBMISSION_STATUS_UNSPECIFIED.
                    statusEnum = (res instanceof Result.Failure ? null : (SubmissionStatus) res);
                }

                if (statusEnum == null) {
                    statusEnum = SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED;
                }

                Submission submission = new Submission(statusEnum);

                Iterable<SubmissionAnswerDTO> answerDTOs = dto != null ? dto.getAnswers() : null;
                List<SubmissionAnswer> answers = null;

                if (answerDTOs != null) {
                    ArrayList<SubmissionAnswer> tmp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answerDTOs, 10));

                    // Each answer is copied field by field in list order, with "" for missing
                    // strings and the shared empty list for missing choice ids.
                    for (SubmissionAnswerDTO answerDto : answerDTOs) {

                        String id = answerDto.getId();
                        if (id == null) id = "";

                        String qId = answerDto.getQuestionId();
                        if (qId == null) qId = "";

                        String txt = answerDto.getAnswerText();
                        if (txt == null) txt = "";

                        List<String> choiceIds = answerDto.getChoiceIds();
                        if (choiceIds == null) choiceIds = emptyList;

                        String pts = answerDto.getPointsGiven();
                        if (pts == null) pts = "";

                        String fb = answerDto.getFeedback();
                        if (fb == null) fb = "";

                        tmp.add(new SubmissionAnswer(id, qId, txt, choiceIds, pts, fb));
                    }

                    answers = tmp;
                }

                List<SubmissionAnswer> finalAnswers =
                        answers != null ? answers : emptyList;

                // A null response gives
                // SubmissionContainer(Submission(SUBMISSION_STATUS_UNSPECIFIED), []).
                return new SubmissionContainer(submission, finalAnswers);
            }
        }
    }

    /**
     * Fetches the raw API result for the task based on the task type.
     *
     * @param continuation Coroutine completion callback.
     * @return The raw API result.
     */
    @Override
    public final Object fetch(Continuation continuation) {
        // Each case calls the endpoint whose response type apply casts to for the same taskType;
        // the continuation is passed straight through and the call's return value is returned
        // unchanged.
        switch (taskType) {
            case 0: {
                AssessmentRepository mapper = this.mapper;
                return mapper.api.getQuestions(assessmentId, continuation);
            }
            case 1: {
                AssessmentRepository mapper = this.mapper;
                return mapper.api.getStudentResults(assessmentId, continuation);
            }
            default: {
                AssessmentRepository mapper = this.mapper;
                return mapper.api.getStudentSubmission(assessmentId, continuation);
            }
        }
    }

    /**
     * Provides a typed "empty value" depending on the task type.
     *
     * @param value The original input; not used.
     * @return A type-correct empty or default-constructed structure.
     */
    @Override
    public final Object emptyValue(Object value) {
        // Each shape equals what apply returns for a null response, so callers cannot tell an
        // empty value from a mapped empty response; for taskType 1 both are Results with id "" and
        // no question results.
        List emptyList = CollectionsKt.emptyList();

        switch (taskType) {
            case 0:
                return emptyList;

            case 1:
                return new Results("", emptyList);

            default:
                return new SubmissionContainer(
                        new Submission(SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED),
                        emptyList
                );
        }
    }
}
