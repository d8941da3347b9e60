/*
 * Pairs a MIME type string with its file extension.
 */
package app.android

data class MimeType(val mime: String, val extension: String)
