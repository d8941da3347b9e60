package app.local

import com.branelor.media.sytalix.provider.domain.models.FormV2

/** The forms fetched so far, page after page, kept in memory. */
class FormsCache {

    private val forms = mutableListOf<FormV2>()

    @Synchronized
    fun clear() {
        forms.clear()
    }

    @Synchronized
    fun addForms(newForms: List<FormV2>) {
        forms.addAll(newForms)
    }

    @Synchronized
    fun getForm(formId: String): FormV2? = forms.firstOrNull { it.id == formId }
}
