package weblink

/** The address in a staff member's link: markup tags stripped, and `https://` put before an address given without a scheme. */
fun formatLink(link: String?): String {
    val address = link.orEmpty().replace(Regex("<.+?>"), "").trim()
    return when {
        address.isEmpty() || address.contains("://") -> address
        else -> "https://$address"
    }
}
