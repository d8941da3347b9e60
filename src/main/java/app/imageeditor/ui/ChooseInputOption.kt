package app.imageeditor.ui

/** Where the image editor takes a new photo from. */
enum class ChooseInputOption {
    CAMERA,
    GALLERY
}
