package app.binding3

/** The e-mail question's binding (form_question_email_item). */
typealias TextQuestionBinding = DateTimeQuestionBinding

/** The file-upload question's binding (form_question_file_upload). */
typealias FormsAttachmentBinding = FormQuestionsBinding
