package app.forms3

import com.branelor.media.forms.provider.repository.api.models.FormResponse
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes

/** The form as the app shows it: the service's missing values as empty ones, its fields as input fields by default. */
fun FormResponse.toForm(): Form = Form(
    id = id ?: 0L,
    name = name.orEmpty(),
    url = url.orEmpty().replace("http:", "https:"),
    version = version.orEmpty(),
    fields = fields.orEmpty().map { field ->
        FormField(
            id = field.id ?: 0L,
            name = field.name.orEmpty(),
            fieldType = field.fieldType ?: FormFieldTypes.INPUT_FIELD,
            label = field.label.orEmpty(),
            description = field.description.orEmpty(),
            items = field.items.orEmpty().map { item -> FormItem(id = item.id ?: 0L, name = item.name.orEmpty()) }
        )
    },
    introTitle = introTitle.orEmpty(),
    introDescription = introDescription.orEmpty(),
    fontColor = fontColor.orEmpty()
)

/** Where the form's answers go: the form's own url. */
val Form.submitUrl: String
    get() = url
