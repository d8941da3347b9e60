package app.form

/*
 * The names the form screen's adapter and holders give the answer items, pointed at the items the forms mapper
 * (app.sytalix.ui.FormQuestionsMapper) makes, by the layout and binding each one is shown with.
 */

/** Any element of a form. */
typealias QuestionUI = FormAnswerItem

/** A section title or a text between the questions (form_section_element_item). */
typealias SectionElement = TextQuestion

/** single_option: a dropdown that opens a radio group (form_question_single_option_item). */
typealias SingleOptionQuestion = MultipleChoiceQuestion

/** single_select: a radio group (form_question_single_select_item). */
typealias SingleSelectionQuestion = MultipleChoiceRequiredQuestion

/** multiple_select: a list of check boxes (form_question_multiple_select_item). */
typealias MultipleSelectionQuestion = SingleChoiceRequiredQuestion

/** multiple_option: a dropdown over check boxes (form_question_multiple_option_item). */
typealias MultipleOptionQuestion = SingleChoiceQuestion

/** phone (form_question_phone_item). */
typealias PhoneNumberQuestion = OptionItem

/** email (form_question_email_item). */
typealias EmailQuestion = NumericItem

/** esignature (form_question_esignature_item). */
typealias ESignatureQuestion = TextItem

/** file_upload (form_question_file_upload). */
typealias FileUploadQuestion = AttachmentsQuestion
