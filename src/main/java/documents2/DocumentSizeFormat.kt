package documents2

/** A file's size in bytes (as the files api sends it) for the details screen: bytes, kB, MB or GB; other text as it is. */
fun String.formatSize(): String {
    val bytes = toDoubleOrNull() ?: return this
    return when {
        bytes >= 1_073_741_824 -> "%.1f GB".format(bytes / 1_073_741_824)
        bytes >= 1_048_576 -> "%.1f MB".format(bytes / 1_048_576)
        bytes >= 1024 -> "%.0f kB".format(bytes / 1024)
        else -> "${bytes.toLong()} bytes"
    }
}
