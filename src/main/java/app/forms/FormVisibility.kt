package app.forms

/** Where a form is shown in the app: the scope the forms API filters on. */
enum class FormVisibility(val value: String) {
    VISIBLE_ON_FORMS_PAGE("school_mobile_app"),
    VISIBLE_ON_MENU("school_app_menu")
}
