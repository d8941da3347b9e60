package controller

/**
 * What drives the image editor from outside the activity; [com.branelor.imageeditor.ImageEditorActivity]
 * holds one but calls no member of it.
 */
interface ImageEditorController
