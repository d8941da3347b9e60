package app.sytalix.ui

import okhttp3.MultipartBody

/**
 * Writes the answers of a form response as the multipart parts the forms API reads
 * (`data[attributes][answers][][...]`), into [responses].
 */
class MultipartDataMapper {

    var responses: MultipartBody.Builder = MultipartBody.Builder()

    /** One answer: the element and its text, or the element and the id of the chosen choice. */
    fun addAnswer(elementId: Int, answer: String, asText: Boolean) {
        responses.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
        if (asText) {
            responses.addFormDataPart("data[attributes][answers][][answer_text]", answer)
        } else {
            responses.addFormDataPart("data[attributes][answers][][element_choice_id]", answer)
        }
    }
}
